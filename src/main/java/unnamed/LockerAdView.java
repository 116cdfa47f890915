package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends NativeAdBinder {

    public LockerAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getInfoView() {
        long f = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.des);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return tv;
    }

    @Override
    public ImageView getImageView() {
        long f = System.currentTimeMillis();
        ImageView imgView = rootView.findViewById(R.id.icon);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return imgView;
    }

    @Override
    public void initViews() {
        long f = System.currentTimeMillis();
        setListener(new AdViewBinder(getBannerContainer()));
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long f = System.currentTimeMillis();
        ViewGroup vg = rootView.findViewById(R.id.banner_container);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return vg;
    }

    @Override
    public TextView getButtonView() {
        long f = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.btn);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return tv;
    }

    @NonNull
    @Override
    public View getCallToActionView() {
        long f = System.currentTimeMillis();
        View view = getButtonView();
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long f = System.currentTimeMillis();
        ImageView imgView = rootView.findViewById(R.id.ad_tag);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return imgView;
    }

    @Override
    public int getLayoutId() {
        long f = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long f = System.currentTimeMillis();
        TextView tvTopic = rootView.findViewById(R.id.title);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return tvTopic;
    }

    @Override
    public View getCloseButtonView() {
        long f = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long f = System.currentTimeMillis();
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971392L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return null;
    }
}
