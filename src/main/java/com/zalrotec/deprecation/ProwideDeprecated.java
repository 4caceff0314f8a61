package com.zalrotec.deprecation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adaptation of java.lang.Deprecated to support deprecation phases for specific years.
 */
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface ProwideDeprecated {
    /**
     * Free-text note. The three phases default to the 2022, 2023 and 2024 target years, and the
     * annotation is kept only in source.
     */
    String comment() default "";
    TargetYear phase2() default TargetYear.SRU2022;
    TargetYear phase3() default TargetYear.SRU2023;
    TargetYear phase4() default TargetYear.SRU2024;
}
