package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends NativeAdBinder {

    public NewsSingleImgAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getInfoView() {
        long f = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.news_title);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return tv;
    }

    @Override
    public void initViews() {
        long f = System.currentTimeMillis();
        setListener(new AdViewBinder(getBannerContainer(), true));
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long f = System.currentTimeMillis();
        ViewGroup vg = rootView.findViewById(R.id.news_single_img);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return vg;
    }

    @Override
    public TextView getButtonView() {
        long f = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_btn);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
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
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long f = System.currentTimeMillis();
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long f = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long f = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.news_info);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return tv;
    }

    @Override
    public View getCloseButtonView() {
        long f = System.currentTimeMillis();
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long f = System.currentTimeMillis();
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971385L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return null;
    }
}
