/*
 * Mirrors the player's current service into title, subtitle and art-image LiveData for a play bar,
 * and keeps an embedded PlayableItemVM pointed at the same service. init must run first: it stores
 * the player and registers this object as its service-change listener. After that, each service
 * change overwrites the text and art. onCleared unregisters the listener and drops the player
 * reference.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playbar

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel
import com.renvolia.framework.mvvvm.viewmodel.view.playableItem.PlayableItemVM

open class PlayBarVM : AIMLifecycleViewModel(), AIMServiceChangeListener {

    var title: MutableLiveData<String?> = MutableLiveData()
    var subTitle: MutableLiveData<String?> = MutableLiveData()
    var artImageUrl: MutableLiveData<String?> = MutableLiveData()
    val playableItemVM = PlayableItemVM()

    private var player: AIMPlayer<*>? = null

    override fun onServiceChanged(to: AIMServiceType?) {
        playableItemVM.setService(to)
        // A null service or null fields become empty strings, so the bar is blanked rather than
        // left showing the previous service.
        val title = to?.title ?: ""
        val subTitle = to?.description ?: ""
        setText(title, subTitle)
        val artImageUrl = to?.imageUrl ?: ""
        setArtImage(artImageUrl)
    }

    override fun onSourceChanged(to: AIMSourceType?) {
        // Only the item's service is refreshed from the player here; title, subtitle and art stay
        // as they are.
        playableItemVM.setService(player?.currentService)
    }

    fun init(
        title: String = "",
        subTitle: String = "",
        artImageUrl: String = "",
        player: AIMPlayer<*>
    ) {
        this.player = player
        player.addServiceChangeListener(this)
        setText(title, subTitle)
        setArtImage(artImageUrl)
        playableItemVM.init(player.currentService, null, player)
    }

    fun setText(title: String = "", subTitle: String = "") {
        this.title.value = title
        this.subTitle.value = subTitle
    }

    fun setArtImage(artImageUrl: String) {
        this.artImageUrl.value = artImageUrl
    }

    override fun onCleared() {
        super.onCleared()
        player?.removeServiceChangeListener(this)
        player = null
        playableItemVM.onCleared()
    }

}
