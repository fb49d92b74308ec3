package com.example.dingdongoa.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the Retrofit and the AppApi of the OA server.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AppURL {
}
