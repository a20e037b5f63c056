/*
 * Hosts the two order-history lists in a tabbed pager, one fragment per tab. It also defines the
 * extra key that the list fragments and detail screens use to pass an order id.
 */
package com.dalsavel.app.ui.user.order;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dalsavel.app.databinding.ActivityUserOrderListBinding;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.user.order.fragment.PhysicalOrderFragment;
import com.dalsavel.app.ui.user.order.fragment.VirtualOrderFragment;

public class UserOrderListActivity extends BaseActivity<ActivityUserOrderListBinding> {

    private VPStateAdapter pagerAdapter;
    private TabLayoutMediator mediator;
    /**
     * Shared by the list fragments, which write the order id under it, and the detail activities,
     * which read it back.
     */
    public final static String KEY_ORDER_ID = "order_id_key";
    /**
     * Tab titles are looked up by position, so their order must match the order in which fragments
     * are added to the adapter.
     */
    private String[] tabs = {"稿费兑换历史", "实物兑换历史"};


    @Override
    protected ActivityUserOrderListBinding onCreateBinding() {
        return ActivityUserOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        initFragmentView();
    }


    private void initFragmentView() {
        pagerAdapter = new VPStateAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(new VirtualOrderFragment());
        pagerAdapter.addFragment(new PhysicalOrderFragment());
        binding.viewPager.setAdapter(pagerAdapter);
        // Position 0 is VirtualOrderFragment and position 1 is PhysicalOrderFragment. attach()
        // keeps the selected tab and the shown page in sync.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabs[position]));
        mediator.attach();
    }
}
