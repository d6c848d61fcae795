package c.c.b.a.a.i;

/**
 * Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.reward.RewardItem,
 * obfuscated c.c.b.a.a.i.b). Nobody reads its type or amount, so it holds nothing.
 */
public final class b_2 {
}
