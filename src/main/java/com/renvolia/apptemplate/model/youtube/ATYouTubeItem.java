package com.renvolia.apptemplate.model.youtube;

import com.renvolia.apptemplate.model.od.ATODItem;

/** A video from a YouTube feed; contentUrl is the video page. */
public class ATYouTubeItem extends ATODItem {

    public String contentUrl;
}
