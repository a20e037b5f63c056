/*
 * Top navigation bar: wires the back, search, message and sign-in buttons and drives two badge
 * flags from PublicNavViewModel. onCreateView subscribes to the model's msgCount and signStatus,
 * and onResume asks it to refetch both, so the badges refresh whenever the fragment comes back to
 * the foreground. The message and sign-in buttons hand their navigation to AopUtils.intercept
 * instead of starting the activity directly.
 */
package com.dalsavel.app.ui.main.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.xuexiang.xaop.annotation.Intercept;
import com.dalsavel.app.databinding.FragmentPublicNavBinding;
import com.dalsavel.app.entity.SignStatus;
import com.dalsavel.app.events.UserPermission;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.main.MessageIndexActivity;
import com.dalsavel.app.ui.main.SignActivity;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.utils.AopUtils;

import org.aspectj.runtime.internal.AroundClosure;

public class PublicNavFragment extends BaseFragment<FragmentPublicNavBinding>  {

    private PublicNavViewModel viewModel;

    @Override
    protected FragmentPublicNavBinding onCreateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPublicNavBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        // Must be set here, because onResume calls into it.
        viewModel = this.getViewModel(PublicNavViewModel.class);

        // Casts the hosting context to BaseActivity and closes that whole activity.
        binding.backBtn.setOnClickListener(v->{((BaseActivity)getContext()).finish();});

        binding.btnSearch.setOnClickListener(v->{startActivity(SearchActivity.class);});

        binding.btnMsg.setOnClickListener(v->{toMessageActivity();});

        binding.btnSign.setOnClickListener(v->{ toSignActivity();});

        viewModel.msgCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Any positive count shows the new-message dot. Zero or less hides it with
                // INVISIBLE, so the layout keeps its space.
                if(i>0)binding.hasNewMsg.setVisibility(View.VISIBLE);
                else binding.hasNewMsg.setVisibility(View.INVISIBLE);
            }
        });
        viewModel.signStatus.observe(this, new Observer<SignStatus>() {
            @Override
            public void onChanged(SignStatus signStatus) {
                // A null status leaves the flag unchanged; otherwise the flag shows only while
                // today's sign-in is not done.
                if(signStatus!=null){
                    if(signStatus.getToday_is_sign())binding.isSignFlag.setVisibility(View.INVISIBLE);
                    else binding.isSignFlag.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the message or sign-in screen refreshes both
        // badges.
        viewModel.getMsgCount();
        viewModel.getStatus();
    }

    @Intercept(UserPermission.LOGIN)
    private void toMessageActivity(){
        // The navigation itself sits in toMessageActivityBody, wrapped in an AroundClosure that is
        // passed along with this method's name; AopUtils.intercept decides whether that closure
        // runs. run returns null because the wrapped method is void.
        AopUtils.intercept(this, "toMessageActivity", state -> new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                toMessageActivityBody();
                return null;
            }
        });
    }

    private void toMessageActivityBody() {
        startActivity(MessageIndexActivity.class);
    }
    @Intercept(UserPermission.LOGIN)
    private  void toSignActivity(){
        // Same pattern as toMessageActivity, wrapping toSignActivityBody.
        AopUtils.intercept(this, "toSignActivity", state -> new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                toSignActivityBody();
                return null;
            }
        });
    }

    private void toSignActivityBody() {
        startActivity(SignActivity.class);
    }


}
