package com.renvolia.templateapp.core

import com.renvolia.framework.utils.buildconfig.getVersionName
import com.renvolia.framework.utils.id.getAndroidID
import com.renvolia.templateapp.core.location.LocationRepo
import java.net.URL

/**
 * A missing context gives empty device ID and version values. The timestamp is in whole seconds,
 * so 1234567 ms becomes "1234".
 */
fun URL.applyDynamicParameters() = toString().replace("#PLATFORM#", "android")
    .replace("#DEVICEID#", TemplateAppCore.context?.getAndroidID() ?: "")
    .replace(
        "#UNIXTIMESTAMP#",
        (System.currentTimeMillis() / 1000L).toString()
    )
    .replace("#APPVERSION#", TemplateAppCore.context?.getVersionName() ?: "")
    .let { url ->
        TemplateAppCore.currentArea?.let {
            // These run only when currentArea is set. Otherwise the area tokens stay in the URL as
            // written.
            url.replace(
                "#AREANAME#",
                it.name ?: ""
            ).replace(
                "#AREAVALUE#",
                it.value ?: ""
            ).replace("#AREAVALUE2#",
                it.value2 ?: ""
            )
        } ?: url
    }
    .replace(
        "#LONG#",
        (LocationRepo.location.value?.longitude ?: 0.0).toString()
    )
    .replace("#LAT#", (LocationRepo.location.value?.latitude ?: 0.0).toString())
