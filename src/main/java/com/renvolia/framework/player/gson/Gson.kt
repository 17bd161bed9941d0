/*
 * Four polymorphic adapter factories are declared here, one for each abstract player type: IP
 * bearer, file bearer, source and service. Each factory maps concrete classes to string labels
 * kept under a "type" property, so a serialized object can be read back as its concrete class. The
 * factories are independent values and share no state.
 */
package com.renvolia.framework.player.gson

import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.gson.RuntimeTypeAdapterFactory
import com.renvolia.framework.player.LastKnownService
import com.renvolia.framework.player.SimpleIPService

/**
 * Stream and ODStream both go under the IP bearer base type, so their labels must differ. Changing
 * a label string stops data written under the old label from matching.
 */
val bearerIPAdapterFactory: RuntimeTypeAdapterFactory<AIMBearerIPType> =
    RuntimeTypeAdapterFactory.of(AIMBearerIPType::class.java, "type")
        .registerSubtype(
            SimpleIPService.Source.Stream::class.java,
            "SimpleIPStream"
        )
        .registerSubtype(
            SimpleIPService.ODSource.ODStream::class.java,
            "SimpleIPODStream"
        )

/**
 * FileStream is nested in ODSource but is registered under the file bearer base type, not the IP
 * bearer one.
 */
val bearerFileAdapterFactory: RuntimeTypeAdapterFactory<AIMBearerFileType> =
    RuntimeTypeAdapterFactory.of(AIMBearerFileType::class.java, "type")
        .registerSubtype(
            SimpleIPService.ODSource.FileStream::class.java,
            "SimpleIPFileStream"
        )


val sourceAdapterFactory: RuntimeTypeAdapterFactory<AIMSourceType> =
    RuntimeTypeAdapterFactory.of(AIMSourceType::class.java, "type")
        .registerSubtype(
            SimpleIPService.Source::class.java,
            "SimpleIPSource"
        )
        .registerSubtype(
            SimpleIPService.ODSource::class.java,
            "SimpleIPODSource"
        )

/**
 * LastKnownService is stored under the label "WidgetService", so a label does not have to match
 * its class name.
 */
val serviceAdapterFactory: RuntimeTypeAdapterFactory<AIMServiceType> =
    RuntimeTypeAdapterFactory.of(AIMServiceType::class.java, "type")
        .registerSubtype(
            LastKnownService::class.java,
            "WidgetService"
        )
