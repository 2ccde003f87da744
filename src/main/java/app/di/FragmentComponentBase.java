/*
 * Declares the fragment-level component type. It combines the injection entry points of the auth,
 * employer, jobs and worker fragments with Hilt's fragment component, view model factory and
 * view-with-fragment builder contracts. Because one type implements all of them, a single
 * FragmentComponentImpl can serve each listed fragment. It adds no members; FragmentComponentImpl
 * supplies the methods.
 */
package app.di;

import app.auth2.GuestFragmentEntryPoint;
import app.auth2.LoginEntryPoint;
import app.auth2.RegisterFragmentEntryPoint;

import app.employer.coroutines.EmployerDashboardEntryPoint;
import app.employer.coroutines.PostJobEntryPoint;

import app.jobs.ui.AboutFragmentEntryPoint;
import app.jobs.ui.ChatFragmentEntryPoint;
import app.jobs.ui.EditProfileEntryPoint;
import app.jobs.ui.JobDetailFragmentEntryPoint;
import app.jobs.ui.MessagesEntryPoint;
import app.jobs.ui.WorkerProfileFragmentEntryPoint;

import app.worker.fragment.PostAvailabilityFragmentEntryPoint;
import app.worker.fragment.WorkerDashboardFragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements GuestFragmentEntryPoint, LoginEntryPoint, RegisterFragmentEntryPoint, EmployerDashboardEntryPoint, PostJobEntryPoint, AboutFragmentEntryPoint, ChatFragmentEntryPoint, EditProfileEntryPoint, JobDetailFragmentEntryPoint, MessagesEntryPoint, WorkerProfileFragmentEntryPoint, PostAvailabilityFragmentEntryPoint, WorkerDashboardFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
