/*
 * Int constants for imperial (0) and metric (1) units, plus a source-retained annotation type.
 */
package maa.paint.effect.receiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class Units {
    public static final int IMPERIAL = 0;
    public static final int METRIC = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Interface {
    }
}
