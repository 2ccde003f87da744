package com.nornenia.app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import auth.LoginViewModel
import app.di.ActivityComponentImpl
import app.ui.handlers.CallbackHandler
import app.ui.handlers.StateObserver
import com.nornenia.app.R
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.databinding.ActivityMainBinding
import com.nornenia.app.ui.shared.NotificationPollingService
import dagger.hilt.android.AndroidEntryPoint
import notifications.NotificationHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController

    init {
        // Flags the activity as injected once a context becomes available
        addOnContextAvailableListener {
            if (!componentInjected) {
                componentInjected = true
                norneNiaApi = (generatedComponent() as ActivityComponentImpl).singletonComponent.apiProvider.get() as NorneNiaApi
            }
        }
    }

    val viewModel: LoginViewModel by viewModels()
    var norneNiaApi: NorneNiaApi? = null
    // Set once the activity is injected; CallbackHandler reads it when registering the push token.
    val api: NorneNiaApi
        get() = norneNiaApi!!
    var pushTokenUserId: String? = null

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> /* ignorado */ }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        initSavedState(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0, so content draws under the bottom system bar.
            view.setPadding(bars.left, bars.top, bars.right, 0)
            insets
        }

        // The notification permission is requested at runtime only on API 33 and above; its result
        // is ignored, and the service starts either way.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    "android.permission.POST_NOTIFICATIONS"
                )
            }
        }

        NotificationHelper.ensure(this)
        startService(Intent(this, NotificationPollingService::class.java))
        viewModel.user.observe(this, StateObserver(0, CallbackHandler(0, this)))

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // A missing or unrecognised value falls through to the role selection screen.
        val destination = intent.getStringExtra("destination") ?: "role_select"

        val startDest = when (destination) {
            "employer" -> R.id.employerDashboardFragment
            "worker" -> R.id.workerDashboardFragment
            else -> R.id.roleSelectFragment
        }

        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(startDest)

        // User data is loaded only for the two dashboard destinations.
        if (destination == "employer" || destination == "worker") {
            viewModel.loadUser()
        }

        // Only extras present on the intent are copied; if there are none, null arguments are
        // passed instead of an empty bundle.
        val startArgs = Bundle()
        listOf(
            "open_notif_id",
            "open_notif_type",
            "open_notif_message",
            "open_notif_date"
        ).forEach { key ->
            intent.getStringExtra(key)?.let { startArgs.putString(key, it) }
        }

        navController.setGraph(graph, startArgs.takeIf { !it.isEmpty })
    }

    var componentInjected = false
    override fun onDestroy() {
        super.onDestroy()
        // The holder is null when the application is not a GeneratedComponentManager, hence the
        // safe call.
        savedStateHandleHolder?.clear()
    }

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    val componentLock = Any()

    /**
     * Double-checked locking: the volatile field lets other threads see the manager once built,
     * and the lock ensures only one instance is created.
     */
    override fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Calls super.onCreate, so it must run before any view is inflated or set as content.
     */
    fun initSavedState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val componentManager = this.componentManager()
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder()
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

}
