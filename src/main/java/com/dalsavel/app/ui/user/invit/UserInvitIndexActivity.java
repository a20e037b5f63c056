/*
 * Invitation home screen. It loads an InvitStatus through UserInvitViewModel and shows its total,
 * its count and a QR code of its share URL. The share button pulses without end; when tapped, it
 * draws a second QR code onto the invitation template, writes the result as a PNG under the
 * external cache, and hands both the file path and the bitmap to ShareWidget. The other buttons
 * and the toolbar menu open the invitation list or the shop.
 */
package com.dalsavel.app.ui.user.invit;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.jiguang.share.android.api.ShareParams;

import com.king.zxing.util.CodeUtils;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserInvitIndexBinding;
import com.dalsavel.app.entity.InvitStatus;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.shop.ShopActivity;
import com.dalsavel.app.widgets.ShareWidget;

import java.io.File;
import java.io.FileOutputStream;

public class UserInvitIndexActivity extends BaseActivity<ActivityUserInvitIndexBinding> {
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private UserInvitViewModel viewModel;

    @Override
    protected ActivityUserInvitIndexBinding onCreateBinding() {
        return ActivityUserInvitIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserInvitViewModel.class);
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the share URL, so any tap before the status has loaded does
                // nothing.
                if (viewModel.status.getValue() == null) return;
                ShareParams shareParams = new ShareParams();
                // share as image
                shareParams.setShareType(2);

                Bitmap bitmap = ((BitmapDrawable) getDrawable(R.mipmap.invit_template)).getBitmap();
                // This 208-pixel code is drawn unscaled onto the poster at (270, 872); the
                // on-screen code uses 300 pixels.
                Bitmap qr = CodeUtils.createQRCode(viewModel.status.getValue().getShare_url(), 208, null);

                Bitmap bmp = combineBitmap(bitmap,qr);
                String path = saveBitmap(bmp);
                shareParams.setImagePath(path);

                ShareWidget shareWidget= new ShareWidget(UserInvitIndexActivity.this, viewModel.status.getValue().getShare_url(),getContentResolver(),bmp);
                shareWidget.setShareParas(shareParams).showShareView();
            }
        });

        binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserInvitListActivity.class);
            }
        });

        binding.btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopActivity.class);
            }
        });

        binding.toolBar.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserInvitListActivity.class);
            }
        });

        viewModel.status.observe(this, new Observer<InvitStatus>() {
            @Override
            public void onChanged(InvitStatus data) {

                // Both values are rendered with toString, so neither may be null once a status is
                // delivered.
                binding.textBeans.setText(data.getTotal().toString());
                binding.textPerson.setText(data.getCount().toString());
                Bitmap bitmap = CodeUtils.createQRCode(data.getShare_url(),300,null);

                binding.imageQrcode.setImageBitmap(bitmap);
            }
        });

        viewModel.getStatus();

        addAnimation(binding.btnShare);
    }

    /**
     * Builds a 750×1616 ARGB poster. The background is scaled by 750 divided by the template's
     * width and drawn at the top-left, then the foreground is drawn unscaled at (270, 872). The
     * scale comes from a fresh decode of the template resource, not from bg, so it fits bg only
     * when bg has the template's width. For example, a 375-pixel-wide template gives a scale of
     * 2.0. Returns null when bg is null.
     */
    public Bitmap combineBitmap(Bitmap bg, Bitmap fg) {
        if (bg == null) {
            return null;
        }

        Bitmap newBitmap = Bitmap.createBitmap(750, 1616, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.mipmap.invit_template);
        float s = (float) 750 / temp.getWidth();

        Matrix matrix = new Matrix();
        matrix.postScale(s, s); //长和宽放大缩小的比例
        Bitmap bgNew = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), matrix, true);

        canvas.drawBitmap(bgNew, 0, 0, null);

        canvas.drawBitmap(fg, 270, 872, null);//二维码
        canvas.save();
        canvas.restore();

        return newBitmap;
    }

    public String saveBitmap(Bitmap bitmap) {
        try {

            // Files go to an images folder under the external cache directory, which is created on
            // first use. Each call writes a new file named by the current millisecond.
            String path = getExternalCacheDir() + "/images";

            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }

            File tmp = new File(file, System.currentTimeMillis() + ".png");

            FileOutputStream bos = new FileOutputStream(tmp);
            // The quality value 80 has no effect here, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
            return tmp.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while writing is printed, and the method then returns null instead of a
            // path.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pulses the view to 110% and back on both axes over 800 ms, repeating without end. The set
     * starts the two animators together.
     */
    private void addAnimation(View view){
        AnimatorSet animSet = new AnimatorSet();

        ObjectAnimator actionX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator actionY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);

        actionX.setRepeatCount(ObjectAnimator.INFINITE);
        actionY.setRepeatCount(ObjectAnimator.INFINITE);

        animSet.setDuration(800);
        animSet.play(actionX).with(actionY);

        animSet.start();

    }
}
