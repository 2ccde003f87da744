package app.worker.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import app.binding.WorkerDashboardBinding;
import app.employer.coroutines.DashboardActionClickListener;
import app.employer.coroutines.DialogDismissClickListener;
import app.employer.coroutines.DismissClickListener;
import l0.NavController;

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
           f0.Fragment fragment = this.fragment;
           // The view is inflated with a null parent because the dialog hosts it. Layout params on
           // the root of the XML are therefore ignored.
           final View view = fragment.j().inflate(2131427376, null);
           F0.k_2 builder = new F0.k_2(fragment.P(), 2131952256);
           h.b_2 params = (h.b_2) builder.h_3;
           params.j = view;
           params.f = true;
           final h.f_2 dialog = builder.b();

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
         case 3: r2.b_2.q(this.fragment).navigate(2131230818, null, null);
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
            dashboardFragment.loadApplications(workerPage - 1, dashboardFragment.workerSort);
           }

           return;
         }
         case 8: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           int workerPage = dashboardFragment.workerPage;
           if (workerPage < dashboardFragment.workerPageCount) {
            dashboardFragment.loadApplications(workerPage + 1, dashboardFragment.workerSort);
           }

           return;
         }
         case 9: this.fragment.logout();
           return;
         case 10: this.fragment.selectNavItem(2131231276);
           return;
         // Cases 11 to 14 all navigate to the same destination.
         case 11: r2.b_2.q(this.fragment).navigate(2131231333, null, null);
           return;
         case 12: r2.b_2.q(this.fragment).navigate(2131231333, null, null);
           return;
         case 13: r2.b_2.q(this.fragment).navigate(2131231333, null, null);
           return;
         case 14: r2.b_2.q(this.fragment).navigate(2131231333, null, null);
           return;
         case 15: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           V3.d_2.H(dashboardFragment, dashboardFragment.getApi());
           return;
         }
         case 16: this.fragment.shareUserInfo();
           return;
         case 17: {
           WorkerDashboardFragment dashboardFragment = this.fragment;
           D3.z_2.k(androidx.lifecycle.O_2.f(dashboardFragment.p()), null, new WorkerDashboardTaskMarkAllReadAndNotifyTaskCallback(dashboardFragment, null), 3);
           return;
         }
         case 18: r2.b_2.q(this.fragment).navigate(2131230820, null, null);
           return;
         case 19: this.fragment.showSection(2131231278);
           return;
         case 20: this.fragment.getDashboardViewModel().refresh();
           return;
         case 21: r2.b_2.q(this.fragment).navigate(2131230818, null, null);
           return;
         case 22: this.fragment.shareUserInfo();
           return;
         case 23: r2.b_2.q(this.fragment).navigate(2131231235, null, null);
           return;
         case 24: {
           // This is the same destination as case 18, but with editMode true.
           // PostAvailabilityFragmentArgs reads this key.
           NavController navController = r2.b_2.q(this.fragment);
           Bundle args = new Bundle();
           args.putBoolean("editMode", true);
           navController.navigate(2131230820, args, null);
           return;
         }

          // Like case 1, but with another layout and a cancelable platform AlertDialog. Its action
          // view passes 11 instead of 10.
          default: {
              f0.Fragment fragment_ = this.fragment;
                final View dialogView = fragment_.j().inflate(2131427377, null);
                AlertDialog dialog_ = new AlertDialog.Builder(fragment_.P(), 2131952256)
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
