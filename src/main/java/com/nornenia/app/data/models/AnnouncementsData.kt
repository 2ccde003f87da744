package com.nornenia.app.data.models

/** The announcements reply, under the models package that some callers import it from. */
typealias AnnouncementsData = com.nornenia.app.data.api.AnnouncementsData
