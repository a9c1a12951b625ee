/*
 * Builds the dependency-injection component tree: a singleton root, its service and
 * activity-retained children, and under those the activity, ViewModel, fragment, view and
 * view-with-fragment levels. A parent reaches a child only through a small module that declares
 * the subcomponent and binds its Builder to the matching Hilt builder type. Hilt's component
 * managers then fetch that builder through entry-point interfaces the parent implements. The root
 * must be built first, with the application context, and each child is built from a parent
 * instance, so scoped objects are cached per instance of the component that declares the scope.
 */
package com.alratec.vigilance.android;

import com.alratec.vigilance.android.di.module.AppModule;
import com.alratec.vigilance.android.service.ShareLiveLocationService_GeneratedInjector;
import com.alratec.vigilance.android.ui.SOSAlert.SOSFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.SOSAlert.SOSViewModel_HiltModules;
import com.alratec.vigilance.android.ui.addincidentreport.AddAttachmentsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.addincidentreport.AddIncidentReportFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.addincidentreport.AddIncidentReportViewModel_HiltModules;
import com.alratec.vigilance.android.ui.addincidentreport.EditIncidentReportFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.addincidentreport.ViewIncidentReportDetailFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.alerts.AlertDetailViewModel_HiltModules;
import com.alratec.vigilance.android.ui.alerts.AlertListViewModel_HiltModules;
import com.alratec.vigilance.android.ui.alerts.AlertsDetailFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.alerts.AlertsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity_GeneratedInjector;
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationViewModel_HiltModules;
import com.alratec.vigilance.android.ui.chatandlivestream.ChatFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.chatandlivestream.LiveStreamFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.chatandlivestream.TwilioViewModel_HiltModules;
import com.alratec.vigilance.android.ui.deactivateSOS.DeactivateSOSFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.documents.DocumentsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.documents.DocumentsViewModel_HiltModules;
import com.alratec.vigilance.android.ui.expenses.CreateExpenseFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.expenses.ExpenseCategoryFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.expenses.ExpenseCurrencyFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.expenses.ExpensesFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.expenses.ExpensesViewModel_HiltModules;
import com.alratec.vigilance.android.ui.expenses.UpdateExpenseFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.expenses.ViewExpenseFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.incidentreport.GetLocationAddressFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.incidentreport.GetLocationAddressViewModel_HiltModules;
import com.alratec.vigilance.android.ui.incidentreport.IncidentReportFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.incidentreport.IncidentReportViewModel_HiltModules;
import com.alratec.vigilance.android.ui.incidentreport.history.IncidentReportHistoryFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.incidentreport.history.IncidentReportHistoryViewModel_HiltModules;
import com.alratec.vigilance.android.ui.locationDetails.LocationDetailsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.locationDetails.LocationDetailsViewModel_HiltModules;
import com.alratec.vigilance.android.ui.login.LoginActivity_GeneratedInjector;
import com.alratec.vigilance.android.ui.login.LoginViewModel_HiltModules;
import com.alratec.vigilance.android.ui.map.MapViewModel_HiltModules;
import com.alratec.vigilance.android.ui.map.MapsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.notifications.NotificationsListFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.notifications.NotificationsListViewModel_HiltModules;
import com.alratec.vigilance.android.ui.notifications.ServiceRequestDetailViewModel_HiltModules;
import com.alratec.vigilance.android.ui.notifications.ServiceRequestFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.requestdetails.RequestDetailsFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.schedule.ScheduleListViewModel_HiltModules;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockInViewModel_HiltModules;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockIn_GeneratedInjector;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockOutViewModel_HiltModules;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockOut_GeneratedInjector;
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsViewModel_HiltModules;
import com.alratec.vigilance.android.ui.scheduleDetail.SubmitTimeExpensesFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap.AgentViewMapFragment_GeneratedInjector;
import com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap.AgentViewMapViewModel_HiltModules;
import com.alratec.vigilance.android.ui.scheduleDetail.notes.NotesDeatilsViewModel_HiltModules;
import com.alratec.vigilance.android.ui.splash.SplashActivity_GeneratedInjector;
import com.alratec.vigilance.android.ui.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules. Dagger reads their annotations
 * to form the graph, so the nesting, scopes and module lists here decide what each Android class
 * can receive.
 */
public final class AppManager_HiltComponents {
  /**
   * Private so the holder is never instantiated; everything it carries is a static nested type.
   */
  private AppManager_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppManager_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in the root, this makes ActivityRetainedC a direct child of SingletonC and exposes
   * its builder under Hilt's generic builder type.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Dagger supplies the body: a request for ActivityRetainedComponentBuilder is answered with
     * ActivityRetainedC.Builder, which is what the root's builder entry point hands to Hilt.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in the root, this makes ServiceC a direct child of SingletonC rather than of any
   * activity-level component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets Hilt's service component manager ask for ServiceComponentBuilder without knowing the
     * ServiceC type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ShareLiveLocationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder that the service component manager obtains through the root's
     * ServiceComponentBuilderEntryPoint to create a ServiceC before injecting the service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, not the root, so each ViewModelC is a child of an
   * activity-retained component and can use its bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets the Hilt ViewModel factory request ViewModelComponentBuilder without referring to
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AddIncidentReportViewModel_HiltModules.BindsModule.class,
          AgentViewMapViewModel_HiltModules.BindsModule.class,
          AlertDetailViewModel_HiltModules.BindsModule.class,
          AlertListViewModel_HiltModules.BindsModule.class,
          BottomNavigationViewModel_HiltModules.BindsModule.class,
          DocumentsViewModel_HiltModules.BindsModule.class,
          ExpensesViewModel_HiltModules.BindsModule.class,
          GetLocationAddressViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IncidentReportHistoryViewModel_HiltModules.BindsModule.class,
          IncidentReportViewModel_HiltModules.BindsModule.class,
          LocationDetailsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          NotesDeatilsViewModel_HiltModules.BindsModule.class,
          NotificationsListViewModel_HiltModules.BindsModule.class,
          SOSViewModel_HiltModules.BindsModule.class,
          ScheduleDetailsClockInViewModel_HiltModules.BindsModule.class,
          ScheduleDetailsClockOutViewModel_HiltModules.BindsModule.class,
          ScheduleDetailsViewModel_HiltModules.BindsModule.class,
          ScheduleListViewModel_HiltModules.BindsModule.class,
          ServiceRequestDetailViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TwilioViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder the Hilt ViewModel factory calls each time it creates a ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC is created under a fragment's component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as Hilt's ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component descends from its host activity's component
   * and sees activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as Hilt's FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements SOSFragment_GeneratedInjector,
      AddAttachmentsFragment_GeneratedInjector,
      AddIncidentReportFragment_GeneratedInjector,
      EditIncidentReportFragment_GeneratedInjector,
      ViewIncidentReportDetailFragment_GeneratedInjector,
      AlertsDetailFragment_GeneratedInjector,
      AlertsFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      LiveStreamFragment_GeneratedInjector,
      DeactivateSOSFragment_GeneratedInjector,
      DocumentsFragment_GeneratedInjector,
      CreateExpenseFragment_GeneratedInjector,
      ExpenseCategoryFragment_GeneratedInjector,
      ExpenseCurrencyFragment_GeneratedInjector,
      ExpensesFragment_GeneratedInjector,
      UpdateExpenseFragment_GeneratedInjector,
      ViewExpenseFragment_GeneratedInjector,
      GetLocationAddressFragment_GeneratedInjector,
      IncidentReportFragment_GeneratedInjector,
      IncidentReportHistoryFragment_GeneratedInjector,
      LocationDetailsFragment_GeneratedInjector,
      MapsFragment_GeneratedInjector,
      NotificationsListFragment_GeneratedInjector,
      ServiceRequestFragment_GeneratedInjector,
      RequestDetailsFragment_GeneratedInjector,
      ScheduleListFragment_GeneratedInjector,
      ScheduleDetailFragment_GeneratedInjector,
      ScheduleDetailsClockIn_GeneratedInjector,
      ScheduleDetailsClockOut_GeneratedInjector,
      SubmitTimeExpensesFragment_GeneratedInjector,
      AgentViewMapFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder the fragment component manager obtains through ActivityC's
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so plain views get activity-level bindings but no fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as Hilt's ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder reached through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is a child of the retained
   * component that outlives it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as Hilt's ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements BottomNavigationActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder reached through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddIncidentReportViewModel_HiltModules.KeyModule.class,
          AgentViewMapViewModel_HiltModules.KeyModule.class,
          AlertDetailViewModel_HiltModules.KeyModule.class,
          AlertListViewModel_HiltModules.KeyModule.class,
          BottomNavigationViewModel_HiltModules.KeyModule.class,
          DocumentsViewModel_HiltModules.KeyModule.class,
          ExpensesViewModel_HiltModules.KeyModule.class,
          GetLocationAddressViewModel_HiltModules.KeyModule.class,
          IncidentReportHistoryViewModel_HiltModules.KeyModule.class,
          IncidentReportViewModel_HiltModules.KeyModule.class,
          LocationDetailsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          NotesDeatilsViewModel_HiltModules.KeyModule.class,
          NotificationsListViewModel_HiltModules.KeyModule.class,
          SOSViewModel_HiltModules.KeyModule.class,
          ScheduleDetailsClockInViewModel_HiltModules.KeyModule.class,
          ScheduleDetailsClockOutViewModel_HiltModules.KeyModule.class,
          ScheduleDetailsViewModel_HiltModules.KeyModule.class,
          ScheduleListViewModel_HiltModules.KeyModule.class,
          ServiceRequestDetailViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TwilioViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder reached through the root's ActivityRetainedComponentBuilderEntryPoint; the retained
    // component it builds is kept across activity recreation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }
}
