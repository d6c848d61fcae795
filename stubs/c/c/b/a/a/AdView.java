package c.c.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): a plain,
 * empty View. No network: a load tells the listener it loaded (c()).
 */
public class AdView extends View {
    private b_2 listener;

    public AdView(Context context) { super(context); }

    public void setAdListener(b_2 listener) { this.listener = listener; }

    public void loadAd(d_2 request) { listener.c(); }
}
