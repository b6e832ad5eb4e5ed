package com.kk.subscribe.ui.model

import com.bralerix.data.model.Item

/** The head of the subscription list (the offer's picture). */
class SubscribeHeader : Item

/** Stands in the list once the user is subscribed. */
class SubscribeSuccessFul : Item
