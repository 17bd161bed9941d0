/*
 * Dagger module that reads the station style, the active-language strings and the primary color
 * from shared core state each time one is injected.
 */
package com.renvolia.templateapp.core.dependecyinjection.modules

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.styles.Styles

import dagger.Module
import dagger.Provides

@Module
object CoreModule {

    @Provides
    fun provideStationStyle(): Styles.Style {
        return TemplateAppCore.getCurrentStationStyle()
    }

    @Provides
    fun provideAppStrings(): Languages.Language.Strings {
        return LanguagesFeedRepo.strings
    }

    @Provides
    fun providePrimaryColor(): PrimaryColor {
        // A null primary color becomes an empty string, so a PrimaryColor is always built.
        return PrimaryColor(TemplateAppCore.getPrimaryColor() ?: "")
    }
}
