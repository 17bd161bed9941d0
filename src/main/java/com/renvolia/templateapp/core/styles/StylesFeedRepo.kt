package com.renvolia.templateapp.core.styles

import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.FeedProviderHeaderBuilder
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.R
import com.renvolia.templateapp.core.startup.Startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

object StylesFeedRepo_placeholder
