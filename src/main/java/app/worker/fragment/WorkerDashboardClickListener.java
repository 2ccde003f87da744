/*
 * Routes clicks on the worker dashboard through one listener type whose clickId, fixed at
 * construction, picks the action taken on the shared dashboard fragment. Most ids switch the
 * visible section, navigate to another destination, or reload jobs or workers through the
 * fragment's loaders with its stored query, location, page and sort. Id 1 and any value outside 0
 * to 24 instead build confirmation dialogs whose buttons get their own listeners holding that
 * dialog. Several ids share one action; for example, 2 and 19 both show notifications.
 */
package app.worker.fragment;

import com.nornenia.app.R;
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

public final class WorkerDashboardClickListener implements View.OnClickListener {
   public final WorkerDashboardFragment fragment;
   /**
    * There is no range check. Any id without a case, including a negative one, falls to the
    * delete-availability dialog in default.
    */
   public final int clickId;

   public WorkerDashboardClickListener(WorkerDashboardFragment fragment, int clickId) {
     this.clickId = clickId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch(clickId) {
         case 0: this.fragment.showSection(R.id.nav_profile);
           return;
         // The dialog is created before the button listeners because both listeners hold it.
         // Cancel gets DismissClickListener with id 3, and confirm gets
         // DashboardActionClickListener with id 10.
         case 1: {
           WorkerDashboardFragment fragment = this.fragment;
           final View view = fragment.getLayoutInflater().inflate(R.layout.dialog_clear_notifications, null);
           MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_Passion_Dialog);
           builder.setView(view);
           builder.setCancelable(true);
           final androidx.appcompat.app.AlertDialog dialog = builder.create();

           // The null check guards the window access. A transparent window background leaves only
           // the inflated layout's own background visible.
           if (dialog.getWindow() != null) {
               dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           }

           view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 3));
           view.findViewById(R.id.btn_confirm_clear).setOnClickListener(new DashboardActionClickListener(dialog, 10, fragment));

           dialog.show();
           return;
         }
         case 2: this.fragment.showSection(R.id.nav_notifications);
           return;
         case 3: NavHostFragment.findNavController(this.fragment).navigate(R.id.action_workerDashboardFragment_to_editProfileFragment, null, null);
           return;
         case 4: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           WorkerDashboardBinding binding = dashboardFragment.binding;
           // Uses the text now in the search input, not the stored jobSearchQuery. It always
           // restarts at page 1 with the selected pay type and the current sort.
           String searchText = binding.searchInput.getText().toString();
           dashboardFragment.loadJobs(searchText, dashboardFragment.selectedPayType, 1, dashboardFragment.jobSort);
           return;
         }
         case 5: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           int jobPage = dashboardFragment.jobPage;
           // Goes back a page only above page 1: jobPage 3 loads page 2, while jobPage 1 does
           // nothing.
           if (jobPage > 1) {
               dashboardFragment.loadJobs(dashboardFragment.jobSearchQuery, dashboardFragment.jobLocation, jobPage - 1, dashboardFragment.jobSort);
           }

           return;
         }
         case 6: {
            WorkerDashboardFragment dashboardFragment = this.fragment;
            int jobPage = dashboardFragment.jobPage;
            // Goes forward a page only below the page count: page 4 of 5 loads page 5, page 5 of 5
            // does nothing, and a count of 0 never advances.
            if (jobPage < dashboardFragment.jobPageCount) {
               dashboardFragment.loadJobs(dashboardFragment.jobSearchQuery, dashboardFragment.jobLocation, jobPage + 1, dashboardFragment.jobSort);
            }

            return;
         }
         case 7: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           int workerPage = dashboardFragment.workerPage;
           // The worker list follows the same paging rules, using its own workerPage,
           // workerPageCount and workerSort.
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
         case 10: this.fragment.selectNavItem(R.id.nav_jobs);
           return;
         // Cases 11 to 14 navigate by destination id and case 18 by the dashboard action, all
         // without arguments. PostAvailabilityFragmentArgs reads an absent editMode as false.
         case 11: NavHostFragment.findNavController(this.fragment).navigate(R.id.postAvailabilityFragment, null, null);
           return;
         case 12: NavHostFragment.findNavController(this.fragment).navigate(R.id.postAvailabilityFragment, null, null);
           return;
         case 13: NavHostFragment.findNavController(this.fragment).navigate(R.id.postAvailabilityFragment, null, null);
           return;
         case 14: NavHostFragment.findNavController(this.fragment).navigate(R.id.postAvailabilityFragment, null, null);
           return;
         case 15: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           // Opens the change-password sheet over this fragment and hands it the fragment's API
           // object.
           app.jobs.ui.ChangePasswordSheet.show(dashboardFragment, dashboardFragment.getApi());
           return;
         }
         case 16: this.fragment.shareUserInfo();
           return;
         case 17: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           // The coroutine runs in the view lifecycle scope, so it is cancelled when the
           // fragment's view is destroyed. The lambda passes its continuation to the mark-all-read
           // task.
           BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> MarkAllReadAndNotifyTaskKt.markAllReadAndNotifyTask(dashboardFragment, c));
           return;
         }
         case 18: NavHostFragment.findNavController(this.fragment).navigate(R.id.action_workerDashboardFragment_to_postAvailabilityFragment, null, null);
           return;
         case 19: this.fragment.showSection(R.id.nav_notifications);
           return;
         case 20: this.fragment.getDashboardViewModel().refresh();
           return;
         case 21: NavHostFragment.findNavController(this.fragment).navigate(R.id.action_workerDashboardFragment_to_editProfileFragment, null, null);
           return;
         case 22: this.fragment.shareUserInfo();
           return;
         case 23: NavHostFragment.findNavController(this.fragment).navigate(R.id.messagesFragment, null, null);
           return;
         case 24: {
           NavController navController = NavHostFragment.findNavController(this.fragment);
           Bundle args = new Bundle();
           // The key matches the one PostAvailabilityFragmentArgs.fromBundle reads. This is the
           // only case here that opens that screen in edit mode.
           args.putBoolean("editMode", true);
           navController.navigate(R.id.action_workerDashboardFragment_to_postAvailabilityFragment, args, null);
           return;
         }

          default: {
              Fragment fragment = this.fragment;
                final View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_delete_availability, null);
                // Unlike case 1, this dialog comes from the platform AlertDialog builder. Cancel
                // uses DialogDismissClickListener with id 3, and confirm uses
                // DashboardActionClickListener with id 11.
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.ThemeOverlay_Passion_Dialog)
                        .setView(dialogView)
                        .setCancelable(true)
                        .create();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 3));
                dialogView.findViewById(R.id.btn_confirm_delete).setOnClickListener(new DashboardActionClickListener(dialog, 11, fragment));
                dialog.show();
                return;
          }
      }
   }
}
