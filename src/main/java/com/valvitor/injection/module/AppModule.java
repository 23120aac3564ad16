/*
 * Dagger module class with an empty body, so it contributes no bindings.
 */
package com.valvitor.injection.module;

import dagger.Module;

@Module
public class AppModule {
}
