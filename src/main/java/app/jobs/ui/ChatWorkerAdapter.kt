/*
 * Shows either a chat conversation or a list of worker cards in a RecyclerView, and the mode is
 * fixed by which constructor is called and kept in viewType. onCreateViewHolder inflates the
 * layout for that mode and checks that every required child view exists. onBindViewHolder then
 * casts each item to ChatMessage or WorkerProfile to match, so the submitted list must hold only
 * that type. Chat binding reads the previous item to decide whether to show a date header and a
 * sender name, and it converts UTC timestamps to Asia/Kolkata time through parseUtcDate. Card taps
 * go to DashboardActionClickListener.
 */
package app.jobs.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ThemeStyleHolder
import app.employer.coroutines.DashboardActionClickListener
import app.employer.coroutines.DashboardHandler
import app.views.LayoutChatBubbleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.nornenia.app.R
import com.nornenia.app.data.models.ChatMessage
import com.nornenia.app.data.models.WorkerProfile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChatWorkerAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    // 0 = chat messages, 1 = worker cards
    @JvmField
    val viewType: Int
    /**
     * Holds the userId String in chat mode and the DashboardHandler in card mode; onBindViewHolder
     * casts it to String only in chat mode.
     */
    @JvmField
    val source: Any

    /**
     * Chat mode: the stored userId is compared with each message's senderId to decide which
     * bubbles count as sent.
     */
    constructor(userId: String) : super(ModelDiffCallback(3)) {
        this.viewType = 0
        this.source = userId
    }

    /**
     * Card mode: every item in the list must be a WorkerProfile, or the cast in onBindViewHolder
     * throws.
     */
    constructor(handler: DashboardHandler) : super(ModelDiffCallback(6)) {
        this.viewType = 1
        this.source = handler
    }

    companion object {
        /**
         * Parses a UTC date string (format: "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd'T'HH:mm:ss")
         * into a [Date]. Returns null for null, blank or unparseable input.
         */
        @JvmStatic
        fun parseUtcDate(dateStr: String?): Date? {
            if (dateStr.isNullOrBlank()) return null
            return try {
                // A new formatter is built on each call, so no formatter state is shared between
                // calls.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val clean = dateStr.replace("T", " ") // Handle ISO "T" format too
                // DateFormat.parse reads the leading date and time and ignores any text after the
                // seconds, so a value with a trailing zone letter still parses; anything it cannot
                // read throws and becomes null through the catch.
                sdf.parse(clean)
            } catch (e: Exception) {
                null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Any viewType other than 0 binds a worker card; the holder and item casts throw
        // ClassCastException if the list or holder does not match this mode.
        if (viewType != 0) {
            val workerHolder = holder as MaterialCardViewHolder
            val profile = getItem(pos) as WorkerProfile
            val binding = workerHolder.binding
            // The title falls back from a non-blank title to the category with its first letter
            // capitalised plus " Worker" (plumber becomes Plumber Worker), then to displayName;
            // the category line shows General when category is null.
            val context = (binding.primaryColor as MaterialCardView).context

            (binding.hintColor as TextView).text = profile.title.takeIf { !it.isNullOrBlank() }
                ?: profile.category?.replaceFirstChar { it.uppercase() }?.plus(" Worker") ?: profile.displayName
            (binding.backgroundColor as TextView).text = profile.category ?: "General"

            // The rate string is only built for a positive rate, and toInt truncates, so 450.9 is
            // passed as 450; a null payBasis becomes day, and a null, zero or negative rate shows
            // Rate TBD.
            val rateText = if (profile.rate != null && profile.rate > 0)
                context.getString(R.string.rate_display, profile.rate.toInt(), profile.payBasis ?: "day")
            else "Rate TBD"
            (binding.surfaceColor as TextView).text = rateText

            (binding.paint as TextView).text = profile.location ?: ""
            (binding.textColor as TextView).text = profile.status?.replaceFirstChar { it.uppercase() } ?: "Available"

            // Initials come from the first character of up to two space-separated words,
            // uppercased, so alpha beta gamma gives AB; a double space yields an empty word that
            // mapNotNull drops, so alpha, two spaces, beta gives only A because take(2) picks
            // alpha and the empty word.
            val initials = profile.displayName.split(" ")
                .take(2).mapNotNull { it.firstOrNull()?.uppercaseChar() }
                .joinToString("")
            (binding.secondaryColor as TextView).text = initials

            // Visibility is set in both branches because holders are recycled, so a card without
            // an image cannot keep the previous profile's avatar on screen; modern_man is shown
            // both while loading and on failure.
            val avatar = binding.accentColor as ShapeableImageView
            if (!profile.displayImageUrl.isNullOrBlank()) {
                avatar.visibility = View.VISIBLE
                Glide.with(context).load(profile.displayImageUrl)
                    .placeholder(R.drawable.modern_man)
                    .error(R.drawable.modern_man)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(avatar)
            } else {
                avatar.visibility = View.GONE
            }

            // Card taps go through the shared click listener with action 3 and this profile
            (binding.primaryColor as MaterialCardView).setOnClickListener(
                DashboardActionClickListener(this, 3, profile)
            )
        } else {
            // Chat mode: source must be the String passed to the first constructor.
            val messageHolder = holder as LinearItemHolder
            val myId = source as String
            val message = getItem(pos) as ChatMessage
            val isMessageFromMe = message.isMine

            // A message counts as sent when the isMine flag is set or its senderId equals the
            // stored user id; either one alone is enough.
            val isSentByMe = isMessageFromMe || message.senderId == myId
            val binding = messageHolder.binding

            (binding.messageText as TextView).text = message.message

            // ── Format time from date string (converted to IST); raw string if unparseable ──
            val timeText = message.date?.let { dateStr ->
                try {
                    val utcSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    utcSdf.timeZone = TimeZone.getTimeZone("UTC")
                    val cleanStr = dateStr.replace("T", " ")
                    val utcDate = utcSdf.parse(cleanStr)
                    if (utcDate != null) {
                        // Example: a stored time of 18:45:00 UTC formats as 12:15 AM here, since
                        // Asia/Kolkata is five and a half hours ahead of UTC.
                        val istSdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                        istSdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                        istSdf.format(utcDate)
                    } else dateStr
                } catch (e: Exception) { dateStr }
            } ?: ""
            (binding.timeText as TextView).text = timeText

            // ── Date separator: show date header when day changes ──
            val currentDate = message.date
            // Headers and sender names compare only against the adjacent earlier item, so they
            // assume the list is already in display order.
            val prevDate = if (pos > 0) {
                (getItem(pos - 1) as ChatMessage).date
            } else null

            // Show date header if first message, different day from previous, or dates unparseable
            val showDateHeader = if (pos == 0) {
                true
            } else {
                // Both timestamps are compared as (day of year, year) in Asia/Kolkata, not in UTC:
                // 18:00 and 18:45 UTC on the same UTC day fall at 23:30 and 00:15 local time, so a
                // header appears between them.
                val prevParsed = parseUtcDate(prevDate)
                val currParsed = parseUtcDate(currentDate)
                if (prevParsed != null && currParsed != null) {
                    // Convert both to IST for comparison
                    val istCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    // One Calendar is reused, and each pair is read right after its time is set,
                    // so the two days do not mix.
                    istCal.time = prevParsed
                    val prevDay = Pair(istCal.get(Calendar.DAY_OF_YEAR), istCal.get(Calendar.YEAR))
                    istCal.time = currParsed
                    val currDay = Pair(istCal.get(Calendar.DAY_OF_YEAR), istCal.get(Calendar.YEAR))
                    prevDay != currDay
                } else {
                    true
                }
            }

            (binding.dateText as TextView).visibility = if (showDateHeader) View.VISIBLE else View.GONE
            // Visibility is set on every bind so a recycled row does not keep an old header; the
            // text is only filled when the header is shown.
            if (showDateHeader) {
                // A null date gives an empty header, and an unparseable one shows its first 10
                // characters, which is the yyyy-MM-dd part in the expected format.
                val displayDate = currentDate?.let { dateStr ->
                    val parsed = parseUtcDate(dateStr) ?: return@let dateStr.take(10)
                    val istCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    val todayCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    istCal.time = parsed
                    // todayCal holds the current time; dayDiff subtracts day-of-year numbers, so
                    // it is only meaningful when the years match, which is why both labels check
                    // isSameYear.
                    val isSameYear = istCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
                    val dayDiff = todayCal.get(Calendar.DAY_OF_YEAR) - istCal.get(Calendar.DAY_OF_YEAR)
                    // December 31 seen on January 1 is yesterday too.
                    val lastYearsLastDay = istCal.get(Calendar.YEAR) + 1 == todayCal.get(Calendar.YEAR) &&
                        todayCal.get(Calendar.DAY_OF_YEAR) == 1 && istCal.get(Calendar.DAY_OF_YEAR) == istCal.getActualMaximum(Calendar.DAY_OF_YEAR)
                    // A same-year message later today gives dayDiff 0 and shows Today, while a
                    // future day gives a negative dayDiff and falls through to the full dd MMM
                    // yyyy date in Asia/Kolkata time.
                    when {
                        isSameYear && dayDiff == 0 -> "Today"
                        isSameYear && dayDiff == 1 -> "Yesterday"
                        // getActualMaximum gives 366 in a leap year, so the last-day check follows
                        // the message's own year length.
                        lastYearsLastDay -> "Yesterday"
                        else -> {
                            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                            sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                            sdf.format(parsed)
                        }
                    }
                } ?: ""
                (binding.dateText as TextView).text = displayDate
            }

            // Show sender name (only for received messages, and only when the sender changes)
            val prevSenderId = if (pos > 0) {
                (getItem(pos - 1) as ChatMessage).senderId
            } else null
            // At position 0 prevSenderId is null, so a received first message shows its name
            // unless its own senderId is null too; sent messages never show one.
            val shouldShowName = !isSentByMe && message.senderId != prevSenderId
            (binding.nameText as TextView).visibility = if (shouldShowName) View.VISIBLE else View.GONE
            if (shouldShowName) {
                (binding.nameText as TextView).text = message.senderName ?: ""
            }

            // The cast requires the bubble's parent to be a ConstraintLayout, and horizontalBias
            // only takes effect under one.
            val layoutParams = (binding.bubble as LinearLayout).layoutParams as ConstraintLayout.LayoutParams
            val widthPixels = (binding.layout as LinearLayout).resources.displayMetrics.widthPixels

            // Both branches edit the same params object, which is assigned back to the bubble
            // afterwards to apply the new bias and margins; colours and margins are set on every
            // bind because rows are recycled between sent and received messages.
            if (isSentByMe) {
                // Sent messages are right aligned
                layoutParams.horizontalBias = 1.0f
                // The opposite margin is 20% of the screen width, for example 216 pixels on a
                // 1080-pixel screen, so a bubble never spans the full row.
                layoutParams.marginStart = (widthPixels * 0.2).toInt()
                layoutParams.marginEnd = 0
                (binding.bubble as LinearLayout).setBackgroundResource(R.drawable.bg_chat_bubble_sent_modern)
                (binding.messageText as TextView).setTextColor(Color.WHITE)
                (binding.timeText as TextView).setTextColor(Color.parseColor("#CCFFFFFF"))
            } else {
                // Received messages are left aligned
                layoutParams.horizontalBias = 0.0f
                // The nameText colour is set only here, since names stay hidden for sent messages.
                layoutParams.marginStart = 0
                layoutParams.marginEnd = (widthPixels * 0.2).toInt()
                (binding.bubble as LinearLayout).setBackgroundResource(R.drawable.bg_chat_bubble_received_modern)
                (binding.messageText as TextView).setTextColor(Color.parseColor("#0F172A"))
                (binding.timeText as TextView).setTextColor(Color.parseColor("#64748B"))
                (binding.nameText as TextView).setTextColor(Color.parseColor("#047857"))
            }
            (binding.bubble as LinearLayout).layoutParams = layoutParams
            return
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The mode comes from the adapter's own viewType field, and the viewType parameter that
        // shadows it is not consulted.
        return if (this.viewType != 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card, parent, false)
            // Every child view is required; the id of the first missing one is reported
            var missingId = R.id.btn_request
            // Each lookup runs only if the one before it succeeded, and missingId moves forward
            // before each, so the throw names the first missing id; a missing tv_category reports
            // tv_category. btn_request, the banner and the extra views are only checked, not kept.
            if (ViewBindings.findChildViewById<Button>(view, R.id.btn_request) != null) {
                missingId = R.id.iv_worker_banner
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_worker_banner) != null) {
                    missingId = R.id.iv_worker_avatar
                    val avatar = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_worker_avatar)
                    if (avatar != null) {
                        missingId = R.id.tv_worker_card_extra1
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra1) != null) {
                            missingId = R.id.tv_worker_card_extra2
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra2) != null) {
                                missingId = R.id.tv_category
                                val categoryText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_category)
                                if (categoryText != null) {
                                    missingId = R.id.tv_initials
                                    val initialsText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_initials)
                                    if (initialsText != null) {
                                        missingId = R.id.tv_location
                                        val locationText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_location)
                                        if (locationText != null) {
                                            missingId = R.id.tv_worker_card_extra3
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra3) != null) {
                                                missingId = R.id.tv_worker_card_extra4
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra4) != null) {
                                                    missingId = R.id.tv_worker_card_extra5
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra5) != null) {
                                                        missingId = R.id.tv_rate
                                                        val rateText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rate)
                                                        if (rateText != null) {
                                                            missingId = R.id.tv_worker_card_extra6
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra6) != null) {
                                                                missingId = R.id.tv_worker_card_extra7
                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra7) != null) {
                                                                    missingId = R.id.tv_status
                                                                    val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status)
                                                                    if (statusText != null) {
                                                                        missingId = R.id.tv_worker_card_extra8
                                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_card_extra8) != null) {
                                                                            missingId = R.id.tv_title
                                                                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                                            if (titleText != null) {
                                                                                missingId = R.id.tv_worker_name
                                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_worker_name) != null) {
                                                                                    // Only the card root, the avatar and six text views
                                                                                    // are passed on, in the order the ThemeStyleHolder
                                                                                    // constructor takes them.
                                                                                    val binding = ThemeStyleHolder(
                                                                                        view as MaterialCardView, avatar, categoryText,
                                                                                        initialsText, locationText, rateText, statusText, titleText
                                                                                    )
                                                                                    return MaterialCardViewHolder(binding)
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only when some lookup returned null, and getResourceName turns
            // missingId into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // The chat row root must be a LinearLayout, and all five child views below are kept in
            // LayoutChatBubbleBinding.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chat_bubble, parent, false)
            // Every child view is required; the id of the first missing one is reported
            var missingId = R.id.layout_message_bubble
            // The same pattern as the card branch: missingId advances before each lookup, so the
            // exception names the first absent view.
            val bubble = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_message_bubble)
            if (bubble != null) {
                missingId = R.id.tv_date
                val timeText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
                if (timeText != null) {
                    missingId = R.id.tv_date_header
                    val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date_header)
                    if (dateText != null) {
                        missingId = R.id.tv_message
                        val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message)
                        if (messageText != null) {
                            missingId = R.id.tv_sender_name
                            val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sender_name)
                            if (nameText != null) {
                                val binding = LayoutChatBubbleBinding(
                                    view as LinearLayout, bubble, timeText, dateText, messageText, nameText
                                )
                                return LinearItemHolder(binding)
                            }
                        }
                    }
                }
            }
            // As in the card branch, any null lookup ends here with a NullPointerException.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
