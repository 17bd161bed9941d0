/*
 * Describes the three possible outcomes of a runtime permission request, each given the permission
 * text. recordAudio builds the callback used for the microphone. Only the granted and denied
 * outcomes do anything.
 */
package com.renvolia.apptemplate.utils;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;

import java.util.function.Consumer;

/** Outcome of a runtime permission check, with the permissions concerned. */
public interface ATCheckPermissionCallback {

    void permissionGranted(String permissions);

    void permissionDenied(String permissions);

    void showRationale(String permissions);

    /** The contact's Message cell: once the microphone is granted, open runs; a refusal hands denied the language's text. */
    static ATCheckPermissionCallback recordAudio(final Runnable open, final Consumer<String> denied) {
        return new ATCheckPermissionCallback() {
            @Override
            public void permissionGranted(String permissions) {
                // The caller's action runs only after the grant arrives, never at construction.
                open.run();
            }

            @Override
            public void permissionDenied(String permissions) {
                // The strings are read when the refusal happens rather than when the callback is
                // built, so they reflect the language loaded at that moment.
                ATLanguages.Language.Strings strings = ATApplication.getInstance().getLanguageStrings();
                // When no language strings are loaded, denied receives null and must cope with it.
                denied.accept(strings != null ? strings.android_permissions_record_audio_denied : null);
            }

            // A rationale request is ignored: neither open nor denied runs.
            @Override
            public void showRationale(String permissions) {
            }
        };
    }
}
