package app.worker.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import app.binding.WorkerDashboardBinding;
import app.employer.coroutines.DashboardActionClickListener;
import app.employer.coroutines.DialogDismissClickListener;
import app.employer.coroutines.DismissClickListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One listener class serves many views. clickId picks the action, so the id passed at construction
 * must match the intended case. Any id not listed falls through to the default dialog.
 */
public final class WorkerDashboardClickListener implements View.OnClickListener {
   public final WorkerDashboardFragment fragment;
   public final int clickId;

   public WorkerDashboardClickListener(WorkerDashboardFragment fragment, int clickId) {
     this.clickId = clickId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch(clickId) {
         case 0: this.fragment.showSection(2131231279);
           return;
         case 1: {
           WorkerDashboardFragment fragment = this.fragment;
           // The view is inflated with a null parent because the dialog hosts it. Layout params on
           // the root of the XML are therefore ignored.
           final View view = fragment.getLayoutInflater().inflate(2131427376, null);
           MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 2131952256);
           builder.setView(view);
           builder.setCancelable(true);
           final androidx.appcompat.app.AlertDialog dialog = builder.create();

           // The window can be null. A transparent background lets the inflated layout's own shape
           // show.
           if (dialog.getWindow() != null) {
               dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           }

           // These listeners are attached before show(), and each one closes over this dialog
           // instance.
           view.findViewById(2131230869).setOnClickListener(new DismissClickListener(dialog, 3));
           view.findViewById(2131230873).setOnClickListener(new DashboardActionClickListener(dialog, 10, fragment));

           dialog.show();
           return;
         }
         case 2: this.fragment.showSection(2131231278);
           return;
         case 3: NavHostFragment.findNavController(this.fragment).navigate(2131230818, null, null);
           return;
         case 4: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           WorkerDashboardBinding binding = dashboardFragment.binding;
           String searchText = binding.searchInput.getText().toString();
           // A search always restarts at page 1 and uses the typed text as the query.
           dashboardFragment.loadJobs(searchText, dashboardFragment.selectedPayType, 1, dashboardFragment.jobSort);
           return;
         }
         case 5: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           int jobPage = dashboardFragment.jobPage;
           // Paging stays within 1..jobPageCount. "Previous" acts only above page 1 and "next"
           // only below the count. For example, on page 3 of 3 a "next" click does nothing.
           if (jobPage > 1) {
               dashboardFragment.loadJobs(dashboardFragment.jobSearchQuery, dashboardFragment.jobLocation, jobPage - 1, dashboardFragment.jobSort);
           }

           return;
         }
         case 6: {
            WorkerDashboardFragment dashboardFragment = this.fragment;
            int jobPage = dashboardFragment.jobPage;
            if (jobPage < dashboardFragment.jobPageCount) {
               dashboardFragment.loadJobs(dashboardFragment.jobSearchQuery, dashboardFragment.jobLocation, jobPage + 1, dashboardFragment.jobSort);
            }

            return;
         }
         case 7: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           // Applications use the same bounds, based on workerPage and workerPageCount.
           int workerPage = dashboardFragment.workerPage;
           if (workerPage > 1) {
            dashboardFragment.loadWorkers(workerPage - 1, dashboardFragment.workerSort);
           }

           return;
         }
         case 8: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           int workerPage = dashboardFragment.workerPage;
           if (workerPage < dashboardFragment.workerPageCount) {
            dashboardFragment.loadWorkers(workerPage + 1, dashboardFragment.workerSort);
           }

           return;
         }
         case 9: this.fragment.logout();
           return;
         case 10: this.fragment.selectNavItem(2131231276);
           return;
         // Cases 11 to 14 all navigate to the same destination.
         case 11: NavHostFragment.findNavController(this.fragment).navigate(2131231333, null, null);
           return;
         case 12: NavHostFragment.findNavController(this.fragment).navigate(2131231333, null, null);
           return;
         case 13: NavHostFragment.findNavController(this.fragment).navigate(2131231333, null, null);
           return;
         case 14: NavHostFragment.findNavController(this.fragment).navigate(2131231333, null, null);
           return;
         case 15: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           app.jobs.ui.ChangePasswordSheet.show(dashboardFragment, dashboardFragment.getApi());
           return;
         }
         case 16: this.fragment.shareUserInfo();
           return;
         case 17: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> MarkAllReadAndNotifyTaskKt.markAllReadAndNotifyTask(dashboardFragment, c));
           return;
         }
         case 18: NavHostFragment.findNavController(this.fragment).navigate(2131230820, null, null);
           return;
         case 19: this.fragment.showSection(2131231278);
           return;
         case 20: this.fragment.getDashboardViewModel().refresh();
           return;
         case 21: NavHostFragment.findNavController(this.fragment).navigate(2131230818, null, null);
           return;
         case 22: this.fragment.shareUserInfo();
           return;
         case 23: NavHostFragment.findNavController(this.fragment).navigate(2131231235, null, null);
           return;
         case 24: {
           // This is the same destination as case 18, but with editMode true.
           // PostAvailabilityFragmentArgs reads this key.
           NavController navController = NavHostFragment.findNavController(this.fragment);
           Bundle args = new Bundle();
           args.putBoolean("editMode", true);
           navController.navigate(2131230820, args, null);
           return;
         }

          // Like case 1, but with another layout and a cancelable platform AlertDialog. Its action
          // view passes 11 instead of 10.
          default: {
              Fragment fragment_ = this.fragment;
                final View dialogView = fragment_.getLayoutInflater().inflate(2131427377, null);
                AlertDialog dialog_ = new AlertDialog.Builder(fragment_.requireContext(), 2131952256)
                        .setView(dialogView)
                        .setCancelable(true)
                        .create();
                if (dialog_.getWindow() != null) {
                    dialog_.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialogView.findViewById(2131230869).setOnClickListener(new DialogDismissClickListener(dialog_, 3));
                dialogView.findViewById(2131230877).setOnClickListener(new DashboardActionClickListener(dialog_, 11, fragment_));
                dialog_.show();
                return;
          }
      }
   }
}
