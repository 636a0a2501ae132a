package com.solnovan.ui.adapter.listener

import com.solnovan.ui.views.VideoWidgetListener
import com.solnovan.util.video.VideoListUI

/**
 * Inherits both the video widget and the video list contracts, and adds no behaviour of its own.
 */
interface VideoListListener : VideoWidgetListener, VideoListUI
