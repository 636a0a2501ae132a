/*
 * Gives social-network listeners their own name over StaticEnumAdapter.StaticAdapterListener,
 * adding no members.
 */
package com.solnovan.ui.adapter.listener

import com.solnovan.ui.adapter.StaticEnumAdapter

interface SocialNetworksListener : StaticEnumAdapter.StaticAdapterListener
