// Stands in for Google Mobile Ads' AdRequest; it carries nothing, as no ad is served.
package com.google.android.gms.ads;

public class AdRequest {
}
