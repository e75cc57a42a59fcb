/*
 * Turns a layout resource id and an inflated view into a new binding object for that layout.
 * getDataBinder compares the id against fourteen layouts in turn and builds the matching Impl from
 * the component and the root view. Each Impl constructor then reads the view tree into its slots,
 * tags the root and schedules a first binding pass. An id that matches none of the fourteen yields
 * null, so callers must handle that result.
 */
package androidx.databinding;

import android.view.View;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.ActivityAboutBindingImpl;
import com.cyrifen.vpn.databinding.ActivityMainBindingImpl;
import com.cyrifen.vpn.databinding.ActivityPrivacyPolicyBindingImpl;
import com.cyrifen.vpn.databinding.ActivitySplashBindingImpl;
import com.cyrifen.vpn.databinding.AdLayoutBindingImpl;
import com.cyrifen.vpn.databinding.DisconnectWindowLayoutBindingImpl;
import com.cyrifen.vpn.databinding.FragmentHomeScreenBindingImpl;
import com.cyrifen.vpn.databinding.LayoutTermsconditionBindingImpl;
import com.cyrifen.vpn.databinding.NavHeaderBindingImpl;
import com.cyrifen.vpn.databinding.NoDataFetchBindingImpl;
import com.cyrifen.vpn.databinding.PremiumViewpagerBindingImpl;
import com.cyrifen.vpn.databinding.ServerConnectBindingImpl;
import com.cyrifen.vpn.databinding.ServerCountryBindingImpl;
import com.cyrifen.vpn.databinding.ShareBindingImpl;

/**
 * The app's layout-to-binding mapper, which DataBindingUtil loads by this name. R.layout fields are
 * not constant, so the layouts are told apart with an if chain rather than a switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * At most one branch matches, since each layout id is distinct. For example, a view inflated
     * from R.layout.share fails thirteen comparisons and comes back as a ShareBindingImpl. The
     * view must be the root of a tree inflated from that same layout, because the chosen Impl
     * casts its mapped slots to that layout's view types.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component may be null: the Impl constructors shown take it as nullable and pass it
        // on unchanged.
        if (layoutId == R.layout.activity_about) {
            return new ActivityAboutBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_privacy_policy) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_splash) {
            return new ActivitySplashBindingImpl(component, view);
        } else if (layoutId == R.layout.ad_layout) {
            return new AdLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.disconnect_window_layout) {
            return new DisconnectWindowLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_home__screen) {
            return new FragmentHomeScreenBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_termscondition) {
            return new LayoutTermsconditionBindingImpl(component, view);
        } else if (layoutId == R.layout.nav_header) {
            return new NavHeaderBindingImpl(component, view);
        } else if (layoutId == R.layout.no_data_fetch) {
            return new NoDataFetchBindingImpl(component, view);
        } else if (layoutId == R.layout.premium_viewpager) {
            return new PremiumViewpagerBindingImpl(component, view);
        } else if (layoutId == R.layout.server_connect) {
            return new ServerConnectBindingImpl(component, view);
        } else if (layoutId == R.layout.server_country) {
            return new ServerCountryBindingImpl(component, view);
        } else if (layoutId == R.layout.share) {
            return new ShareBindingImpl(component, view);
        }
        // This layout has no data binding.
        return null;
    }
}
