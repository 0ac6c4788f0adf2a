/*
 * Declares the dependency-injection component tree for the application using Dagger and Hilt.
 * SingletonC is the root, and each nested builder module names one subcomponent and binds its
 * Builder to Hilt's matching builder interface, which links components parent to child: SingletonC
 * to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, FragmentC to ViewWithFragmentC. Components also extend injector and
 * entry-point interfaces, so Hilt's component managers can fetch a child builder from a parent
 * instance and inject the listed application, activities and fragments.
 */
package com.dp.contact_manager;

import com.dp.contact_manager.di.ApplicationModule;
import com.dp.contact_manager.di.DatabaseModule;
import com.dp.contact_manager.di.RemoteConfigModule;
import com.dp.contact_manager.ui.brightness.BrightnessFragment_GeneratedInjector;
import com.dp.contact_manager.ui.contact.ContactsFragment_GeneratedInjector;
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity_GeneratedInjector;
import com.dp.contact_manager.ui.contact_detail.ContactDetailViewModel_HiltModules;
import com.dp.contact_manager.ui.crop_photo.CropActivity_GeneratedInjector;
import com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactActivity_GeneratedInjector;
import com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactViewModel_HiltModules;
import com.dp.contact_manager.ui.edit_photo.EditPhotoActivity_GeneratedInjector;
import com.dp.contact_manager.ui.edit_photo.EditPhotoViewModel_HiltModules;
import com.dp.contact_manager.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.dp.contact_manager.ui.filter.FilterFragment_GeneratedInjector;
import com.dp.contact_manager.ui.group_details.GroupDetailsActivity_GeneratedInjector;
import com.dp.contact_manager.ui.group_details.GroupDetailsViewModel_HiltModules;
import com.dp.contact_manager.ui.groups.GroupsFragment_GeneratedInjector;
import com.dp.contact_manager.ui.main.MainActivity_GeneratedInjector;
import com.dp.contact_manager.ui.main.MainViewModel_HiltModules;
import com.dp.contact_manager.ui.new_group.NewGroupViewModel_HiltModules;
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity_GeneratedInjector;
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity_GeneratedInjector;
import com.dp.contact_manager.ui.select_contacts.SelectContactViewModel_HiltModules;
import com.dp.contact_manager.ui.select_groups.SelectGroupViewModel_HiltModules;
import com.dp.contact_manager.ui.select_groups.SelectGroupsActivity_GeneratedInjector;
import com.dp.contact_manager.ui.splash.SplashActivity_GeneratedInjector;
import com.dp.contact_manager.ui.term.TermActivity_GeneratedInjector;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ContactManagerApplication_HiltComponents {
  /**
   * Private constructor, because the class only groups nested declarations and is never
   * instantiated.
   */
  private ContactManagerApplication_HiltComponents() {
  }

  /**
   * Installed in ActivityRetainedC, this makes ActivityC its child and binds the Builder to
   * ActivityComponentBuilder, the type the activity component manager requests through
   * ActivityComponentBuilderEntryPoint.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC its child; the binding lets
   * SingletonC's entry point hand the builder out under Hilt's generic type.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC builders are fetched from an activity's component through
   * FragmentComponentBuilderEntryPoint.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service components are built directly from the application
   * component.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so ViewC is a child of an activity component and is not reachable
   * from FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits below a fragment component and can see
   * fragment bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModel components are children of the retained component
   * rather than of ActivityC.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-activity component. It implements the injector of each listed activity class, so one
   * component type serves all of them, and an activity missing from this list gets no inject
   * method. Its entry points supply the default ViewModel factory and the fragment and view
   * builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ContactDetailActivity_GeneratedInjector,
      CropActivity_GeneratedInjector,
      EditOrInsertContactActivity_GeneratedInjector,
      EditPhotoActivity_GeneratedInjector,
      GroupDetailsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NewOrEditGroupActivity_GeneratedInjector,
      SelectContactActivity_GeneratedInjector,
      SelectGroupsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TermActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // This is the Builder that the activity component manager obtains through the binding in
    // ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ContactDetailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          EditOrInsertContactViewModel_HiltModules.KeyModule.class,
          EditPhotoViewModel_HiltModules.KeyModule.class,
          GroupDetailsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewGroupViewModel_HiltModules.KeyModule.class,
          SelectContactViewModel_HiltModules.KeyModule.class,
          SelectGroupViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-fragment component. It implements each listed fragment injector, and FragmentEntryPoint
   * gives fragments the default ViewModel factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BrightnessFragment_GeneratedInjector,
      ContactsFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      GroupsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity; it adds no modules and only inherits ActivityC
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but placed under FragmentC, for views whose context is a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built per ViewModel. Each binds module contributes one ViewModel binding, and
   * ViewModelFactoriesEntryPoint exposes them to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          ContactDetailViewModel_HiltModules.BindsModule.class,
          EditOrInsertContactViewModel_HiltModules.BindsModule.class,
          EditPhotoViewModel_HiltModules.BindsModule.class,
          GroupDetailsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewGroupViewModel_HiltModules.BindsModule.class,
          SelectContactViewModel_HiltModules.BindsModule.class,
          SelectGroupViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for services; it adds no modules, so services see only SingletonC bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RemoteConfigModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ContactManagerApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
