/*
 * Binds one of four item layouts in a RecyclerView list: job cards, nearby-job rows, notifications
 * and worker profiles. The layout is fixed for each adapter instance by the viewType constructor
 * argument. Both onCreateViewHolder and onBindViewHolder switch on that field and ignore the
 * per-position view type, so one adapter shows one kind of item, and getItem results are cast to
 * Job, Notification or WorkerProfile to match. Items come from the list submitted to ListAdapter
 * and are compared with a ModelDiffCallback whose integer argument is chosen from the view type.
 * Each bind sets text, visibility and images from the item, then attaches a new
 * DashboardActionClickListener that carries the adapter, an integer code and the bound item.
 */
package app.jobs.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.async.formatDate
import app.async.formatLocationWithDistance
import app.async.formatTimestamp
import app.binding.ItemCardBinding
import app.binding.NearbyJobItemBinding
import app.binding.ScreenLayoutBinding
import app.employer.coroutines.DashboardActionClickListener
import callbacks.DefaultClickHandler
import app.cards.ItemNotificationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.nornenia.app.R
import com.nornenia.app.data.models.Job
import com.nornenia.app.data.models.Notification
import com.nornenia.app.data.models.WorkerProfile

/**
 * The viewType field chooses the layout for every row, because the holder classes differ per
 * branch and onBindViewHolder casts the holder to the class that onCreateViewHolder built for the
 * same value.
 */
class FeedAdapter private constructor(
  val viewType: Int,
  @JvmField var listener: (Any) -> Unit,
  diffCallback: ModelDiffCallback,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
  /**
   * The no-argument form uses view type 0 with a ModelDiffCallback built from 5, while view type 0
   * passed to the two-argument form gets 7.
   */
  constructor() : this(0, DefaultClickHandler(2), ModelDiffCallback(5))

  /**
   * The diff callback argument is picked from the view type: 2 gives 9, 3 gives 10, and any other
   * value, 0 and 1 included, gives 7.
   */
  constructor(viewType: Int, listener: (Any) -> Unit) : this(
    viewType,
    listener,
    ModelDiffCallback(
      if (viewType == 2) 9 else if (viewType == 3) 10 else 7),
  )

  /**
   * The viewType parameter is never read, so a list cannot mix layouts; 0, 1 and 2 have their own
   * bindings, and any other value inflates the worker profile layout.
   */
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when(this.viewType) {
      0 -> {
        val view = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return JobCardViewHolder(view)
      }
      1 -> {
        val view = NearbyJobItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ItemBindingHolder(view)
      }
      2 -> {
        val view = ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CardBindingHolder(view)
      }
      else -> {
        val view = ScreenLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CardViewHolder(view)
      }
    }
  }


  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (this.viewType) {
      0 -> {
        // Both casts assume the holder came from the 0 branch of onCreateViewHolder and that the
        // submitted list holds only Job objects; anything else throws ClassCastException here.
        val holder = holder as JobCardViewHolder
        val job = getItem(position) as Job
        val binding = holder.binding
        val context = (binding.root as com.google.android.material.card.MaterialCardView).getContext()
        var result: String? = job.title
        (binding.date as TextView).setText(result)
        result = job.category
        (binding.title as TextView).setText(result)
        result = job.location
        (binding.price as TextView).setText(result)
        val rate = job.rate
        // toInt truncates toward zero, so a rate of 49.9 shows as 49, and a missing rate shows as
        // 0 instead of hiding the text.
        val day = if (rate != null) rate.toInt() else 0
        var payBasis = job.payBasis
        if (payBasis == null) {
          payBasis = "basis"
        }
        // The stats string gets the whole-number rate and the basis, with the literal "basis"
        // standing in when the job has none.
        result = context.getString(R.string.dashboard_badge_stats, day, payBasis)
        (binding.footer as TextView).setText(result)
        result = job.payBasis
        if (result == null) {
          result = ""
        }
        val actions = binding.actions as TextView
        actions.setText(result)
        val payBasisVisible = job.payBasis
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE; a blank basis is still written
        // to the view but hidden, so the row keeps no leftover text from a recycled item.
        actions.setVisibility(if (payBasisVisible != null && !payBasisVisible.isBlank()) 0 else 8)
        val displayDate = job.displayDate

        val dateText: String
        // A null or blank date leaves empty text and hides the badge, so formatDate is only called
        // with a non-blank string.
        if (displayDate == null || displayDate.isBlank()) {
          dateText = ""
        } else {
          dateText = context.getString(R.string.app_date_label, formatDate(displayDate))
        }
        val badge = binding.badge as TextView
        badge.setText(dateText)
        badge.setVisibility(if (displayDate != null && !displayDate.isBlank()) 0 else 8)
        val displayImageUrl = job.displayImageUrl
        val imageView = binding.image as com.google.android.material.imageview.ShapeableImageView
        val subtitle = binding.subtitle as TextView
        // With an image URL the subtitle is hidden and Glide shows the landscape icon while
        // loading and on failure; without one the subtitle shows and the icon is set directly.
        if (displayImageUrl != null && !displayImageUrl.isBlank()) {
          subtitle.setVisibility(8)
          Glide.with(context).load(displayImageUrl)
            .placeholder(R.drawable.ic_landscape_24)
            .error(R.drawable.ic_landscape_24)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imageView)
        } else {
          subtitle.setVisibility(0)
          Glide.with(context).clear(imageView)
          imageView.setImageResource(R.drawable.ic_landscape_24)
        }
        (binding.root as com.google.android.material.card.MaterialCardView).setOnClickListener(
          DashboardActionClickListener(
            this,
            2,
            job,
          ))
        return
      }
      1 -> {
        val holder = holder as ItemBindingHolder
        val job = getItem(position) as Job
        val binding = holder.binding
        val context = binding.root.getContext()
        var result: String? = job.title
        binding.title.setText(result)
        result = job.category
        binding.category.setText(result)
        // The location and distance are merged by formatLocationWithDistance, which receives the
        // raw values, null included.
        result = formatLocationWithDistance(job.location, job.distanceKm)
        binding.distance.setText(result)
        val rate = job.rate
        val day = if (rate != null) rate.toInt() else 0
        var basis = job.payBasis
        if (basis == null) {
          basis = "basis"
        }
        // Same stats text as the job card: the whole-number rate plus the basis, defaulting to
        // "basis".
        result = context.getString(R.string.dashboard_badge_stats, day, basis)
        binding.price.setText(result)
        val displayDate = job.displayDate
        val dateText: String
        if (displayDate == null || displayDate.isBlank()) {
          dateText = ""
        } else {
          dateText = context.getString(R.string.app_date_label, formatDate(displayDate))
        }
        val date = binding.date
        date.setText(dateText)
        date.setVisibility(if (displayDate != null && !displayDate.isBlank()) 0 else 8)
        var payBasis = job.payBasis
        if (payBasis == null) {
          payBasis = ""
        }
        val payBasisView = binding.payBasis
        payBasisView.setText(payBasis)
        val payBasisVisible = job.payBasis
        payBasisView.setVisibility(if (payBasisVisible != null && !payBasisVisible.isBlank()) 0 else 8)
        val displayImageUrl = job.displayImageUrl
        val imageView = binding.image
        val imagePlaceholder = binding.imagePlaceholder

        if (displayImageUrl == null || displayImageUrl.isBlank()) {
          imagePlaceholder.setVisibility(0)
          // A recycled card may still be loading another job's image, which would replace this one.
          Glide.with(context).clear(imageView)
          imageView.setImageResource(R.drawable.ic_landscape_24)
        } else {
          imagePlaceholder.setVisibility(8)
          Glide.with(context).load(displayImageUrl)
            .placeholder(R.drawable.ic_landscape_24)
            .error(R.drawable.ic_landscape_24)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(imageView)
        }
        val appliedBadge = binding.appliedBadge
        // The applied badge reflects only the alreadyApplied flag and is reset on every bind, so
        // recycled rows don't keep another job's badge.
        appliedBadge.setVisibility(if (job.alreadyApplied) 0 else 8)
        val root = binding.root
        // A new listener is created on each bind so that a click reports the job now bound to this
        // row; code 4 marks this layout and 2 marks the job card.
        root.setOnClickListener(DashboardActionClickListener(this, 4, job))
        return
      }
      2 -> {
        val holder = holder as CardBindingHolder
        // Assumes the list holds only Notification objects when viewType is 2.
        val notification = getItem(position) as Notification
        // The icon lookup lowercases the type, so "Chat" and "chat" both get the speech bubble; a
        // null or unknown type falls back to the bell, and several types share an icon, such as
        // "approved", "success" and "contact_approved".
        val binding = holder.binding

        // Set message
        (binding.messageView as TextView).setText(notification.message)

        // Format date safely
        val dateText = notification.date?.let { formatTimestamp(it) } ?: ""
        (binding.dateView as TextView).setText(dateText)

        // Set icon based on type
        val iconText = when (notification.type?.lowercase()) {
          "welcome" -> "🎉"
          "credit", "credits" -> "💰"
          "application", "new_applicant" -> "📩"
          "application_update" -> "📋"
          "approved", "success" -> "✅"
          "rejected", "error" -> "❌"
          "pending", "warning" -> "⚠️"
          "contact_request" -> "📞"
          "contact_approved" -> "✅"
          "contact_denied" -> "❌"
          "grievance" -> "🆘"
          "chat" -> "💬"
          "rating" -> "⭐"
          "security" -> "🔐"
          "worker_request" -> "👷"
          "job_review" -> "📝"
          "job_submitted" -> "📝"
          else -> "🔔"
        }
        (binding.iconView as TextView).setText(iconText)

        // Unread indicator
        (binding.unreadIndicator as View).setVisibility(
          if (notification.isUnread) View.VISIBLE else View.GONE
        )

        // Card styling for unread
        val card = binding.card as MaterialCardView
        val context = card.context
        // setStrokeWidth takes pixels, so unread cards get a 2-pixel amber outline and a bold
        // message.
        if (notification.isUnread) {
          card.setStrokeWidth(2)
          card.setStrokeColor(context.getColor(R.color.primary_amber))
          (binding.messageView as TextView).setTypeface(null, android.graphics.Typeface.BOLD)
        } else {
          // The read branch clears the stroke and restores the normal typeface because the holder
          // may last have shown an unread notification.
          card.setStrokeWidth(0)
          card.setStrokeColor(0)
          (binding.messageView as TextView).setTypeface(null, android.graphics.Typeface.NORMAL)
        }

        // Click listener
        card.setOnClickListener(
          DashboardActionClickListener(this, 6, notification)
        )

        return
      }
      else -> {
        val worker: WorkerProfile = getItem(position) as WorkerProfile
        val holder: CardViewHolder = holder as CardViewHolder
        val binding: ScreenLayoutBinding = holder.binding

        val context: Context = (binding.backButton as MaterialCardView).getContext()

        var heading = worker.title

        // A blank title is treated as missing, so "   " falls through to the category or
        // display-name heading.
        heading = if (heading == null || heading.isBlank()) null else heading

        // Without a title, fall back to "<Category> Worker" or the display name
        if (heading == null) {
          var workerCategory = worker.category

          if (workerCategory != null) {
            // For example "plumber" becomes "Plumber Worker"; the display name is used only when
            // the category is null.
            workerCategory = workerCategory.replaceFirstChar { it.uppercase() }
            heading = workerCategory + " Worker"

          } else {
            heading = worker.displayName
          }
        }

        (binding.divider as TextView).setText(heading)

        var categoryBadge = worker.category

        // Only a null category becomes "General"; an empty string is shown as it is.
        categoryBadge = categoryBadge ?: "General"

        (binding.counterView as TextView).setText(categoryBadge)

        val rate = worker.rate

        val result: String

        // Only a positive rate builds the stats text; null, zero or negative rates show "Rate
        // TBD", and 1500.75 per "day" shows 1500.
        if (rate != null && rate > 0.0) {
          val day = rate.toInt()
          var payBasis = worker.payBasis

          // Worker rates default to the basis "day", whereas job cards default to "basis".
          if (payBasis == null) payBasis = "day"

          result = context.getString(R.string.dashboard_badge_stats, day, payBasis)
        } else {
          result = "Rate TBD"
        }

        (binding.contentPanel as TextView).setText(result)

        val payBasis = worker.payBasis
        var payBasisCapitalized = payBasis ?: ""

        // Capitalization only touches the first character, so "hourly" becomes "Hourly"; the view
        // is hidden below when the basis is null or blank.
        if (payBasisCapitalized.isNotEmpty()) {
          payBasisCapitalized = payBasisCapitalized.replaceFirstChar { it.uppercase() }
        }
        (binding.subtitleView as TextView).setText(payBasisCapitalized)

        (binding.subtitleView as TextView).setVisibility(
          if (payBasis != null && !payBasis.isBlank()) View.VISIBLE else View.GONE
        )

        // Initials from the first two parts of the display name
        val name = worker.displayName
        // Splitting on single spaces can yield empty parts, and those add no letter: "ana maria
        // lopez" gives "AM", " bob" gives only "B", and an empty name gives empty initials.
        val nameParts = name.split(" ").take(2)

        val chars = ArrayList<Char>()

        for (part in nameParts) {
          val firstChar = part.firstOrNull()
          val upper = firstChar?.uppercaseChar()

          if (upper != null) {
            chars.add(upper)
          }
        }

        val initials = chars.joinToString("")

        (binding.statusView as TextView).setText(initials)

        val imageUrl = worker.displayImageUrl
        val logo = (binding.menuButton as com.google.android.material.imageview.ShapeableImageView)

        // Without a URL the logo view is hidden instead of showing the placeholder icon.
        if (imageUrl == null || imageUrl.isBlank()) {

          logo.setVisibility(View.GONE)

        } else {
          logo.setVisibility(0)

          Glide.with(context).load(imageUrl)
            .placeholder(R.drawable.ic_landscape_24)
            .error(R.drawable.ic_landscape_24)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(logo)
        }

        val location = worker.location

        // A missing or blank location is replaced by the fixed text before the distance is added,
        // so the distance can still appear next to "Location not specified".
        val locationText = if (location == null || location.isBlank()) "Location not specified" else location

        val formattedLocation = formatLocationWithDistance(locationText, worker.distanceKm)

        (binding.logo as TextView).setText(formattedLocation)

        var status = worker.status

        // A null status reads "Available", and a blank availability date reads "Ready now".
        status = status ?: "Available"

        (binding.toolbar as TextView).setText(status)

        val availableDate = worker.availableDate

        val availableText: String

        if (availableDate == null || availableDate.isBlank()) {
          availableText = "Ready now"
        } else {
          availableText = context.getString(R.string.dashboard_available_on, formatDate(availableDate))
        }

        binding.titleView.setText(availableText)

        val displayDate = worker.displayDate
        var dateText: String = ""

        if (displayDate != null && !displayDate.isBlank()) {
          dateText = context.getString(R.string.app_date_label, formatDate(displayDate))
        }

        (binding.headerPanel as TextView).setText(dateText)

        val skills = worker.skills
        val footerPanel = binding.footerPanel as TextView

        // Up to two skills get their own views and the third view counts the rest: with five
        // skills the first two are shown and the third reads "+3 more"; views that are hidden keep
        // whatever text they had before.
        footerPanel.setVisibility(if (skills.isEmpty()) 8 else 0)

        val listView = binding.list as TextView

        listView.setVisibility(if (skills.size > 1) 0 else 8)

        val searchField = binding.searchField as TextView

        searchField.setVisibility(if (skills.size > 2) 0 else 8)

        if (!skills.isEmpty()) {
          footerPanel.setText(skills.get(0))
        }

        if (skills.size > 1) {
          listView.setText(skills.get(1))
        }

        // The listener on the back-button card uses code 8 and passes the worker profile bound at
        // this position.
        if (skills.size > 2) {
          searchField.setText("+${skills.size - 2} more")
        }

        (binding.backButton as MaterialCardView).setOnClickListener(
          DashboardActionClickListener(
            this,
            8,
            worker,
          ))
      }
    }
  }
}
