/*
 * Pairs the notification list with the server's unread count, which is sent as a separate number.
 */
package com.nornenia.app.data.models

data class NotificationsData(val notifications: List<Notification>, val unread: Int)
