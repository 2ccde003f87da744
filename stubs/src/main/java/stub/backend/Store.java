// Stand-in for the app's server, which cannot be had here: the server's state, kept in memory.
package stub.backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Ids come from one rising counter for all kinds, so an id names one thing and
 * the maps (in insertion order) list things oldest first. Only places, categories and announcements exist at
 * the start.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final int START_CREDITS = 1000, APPLY_COST = 100;
    /** Known places: name, region, latitude, longitude. */
    static final Object[][] PLACES = {
        {"Kochi", "Kerala", 9.9312, 76.2673}, {"Thiruvananthapuram", "Kerala", 8.5241, 76.9366},
        {"Kozhikode", "Kerala", 11.2588, 75.7804}, {"Thrissur", "Kerala", 10.5276, 76.2144},
        {"Bengaluru", "Karnataka", 12.9716, 77.5946}, {"Chennai", "Tamil Nadu", 13.0827, 80.2707},
    };
    static final List<String> CATEGORIES = List.of("Electrician", "Plumber", "Carpenter", "Painter", "Mason", "Driver",
            "Cleaner", "Cook", "Welder", "Helper");

    static final class User {
        String id, role, name, email, phone, password, company, bio, address, photo, document, fcmToken;
        List<String> skills = List.of();
        int credits = START_CREDITS;
        Double lat, lng;
        Instant joined = Instant.now(), lastSeen;
    }

    /** What jobs and availability posts share. */
    static class Listing {
        String id, ownerId, title, category, location, payBasis, description, image;
        Double rate;
        List<String> skills = List.of();
        Instant posted;
    }

    static final class Job extends Listing {
        int slots = 1;
        /** The admin's review: jobs go live at once unless a run reviews them otherwise (see BackendServer.review). */
        String approval = "approved", rejectionReason;

        boolean live() {
            return approval.equals("approved");
        }
    }

    static final class Post extends Listing {
        String experience, availableFrom;
    }

    static final class Application {
        String id, jobId, workerId, status = "pending";
        Instant applied = Instant.now();
    }

    static final class Hire {
        String id, employerId, workerId, work, date, time, place, remark;
        Instant requested = Instant.now();
    }

    static final class Contact {
        String id, fromId, toId, status = "requested";
        Instant requested = Instant.now();
    }

    static final class Chat {
        String id, employerId, workerId, jobId, title, type;
        List<Message> messages = new ArrayList<>();
        Set<String> hiddenFor = new HashSet<>();
        Map<String, Integer> seen = new HashMap<>();
        Instant created = Instant.now();

        boolean has(String userId) {
            return userId.equals(employerId) || userId.equals(workerId);
        }

        String other(String userId) {
            return userId.equals(employerId) ? workerId : employerId;
        }

        Instant last() {
            return messages.isEmpty() ? created : messages.get(messages.size() - 1).at();
        }
    }

    record Message(String id, String senderId, String text, Instant at) {
    }

    static final class Notice {
        String id, userId, type, message;
        boolean read;
        Instant at = Instant.now();
    }

    static final class Comment {
        String id, jobId, authorId, parentId, text;
        Set<String> likes = new HashSet<>();
        Instant at = Instant.now();
    }

    record Rating(String ownerId, int score) {
    }

    static final class Announcement {
        String id, title, message, kind, trade, location, neededBy, replyBy, audience;
        boolean allowMessage;
        List<Map<String, String>> options = List.of();
        Instant created = Instant.now();
    }

    record Reply(String optionKey, String label, String message, Instant at) {
    }

    record Code(String code, Instant expires) {
    }

    record Token(String purpose, String email, Instant expires) {
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Application> applications = new LinkedHashMap<>();
    final Map<String, Hire> hires = new LinkedHashMap<>();
    final Map<String, Contact> contacts = new LinkedHashMap<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Rating> ratings = new HashMap<>();
    final Map<String, Announcement> announcements = new LinkedHashMap<>();
    /** Per user and announcement, keyed "userId announcementId". */
    final Set<String> announcementsRead = new HashSet<>(), announcementsDeleted = new HashSet<>();
    final Map<String, Reply> replies = new HashMap<>();
    /** Uploaded files by their path below /uploads/. */
    final Map<String, Multipart.Part> uploads = new HashMap<>();
    private long lastId = 100;

    Store() {
        announce("Welcome to the marketplace", "Post your availability or your jobs and keep your profile up to date.", "info", null);
        Announcement alert = announce("Electricians needed in Kochi",
                "A housing project needs six electricians for two weeks of wiring work. Tell us if you can take it.", "job_alert", "worker");
        alert.trade = "Electrician";
        alert.location = "Kochi";
        alert.neededBy = LocalDate.now(ZoneOffset.UTC).plusDays(10).toString();
        alert.replyBy = LocalDate.now(ZoneOffset.UTC).plusDays(5).toString();
        alert.allowMessage = true;
        alert.options = List.of(Map.of("key", "interested", "label", "I'm interested", "tone", "positive"),
                Map.of("key", "not_available", "label", "Not available", "tone", "negative"));
        announce("Hiring plans", "Are you planning to hire in the coming month?", "survey", "employer").options =
                List.of(Map.of("key", "this_month", "label", "Yes, this month"), Map.of("key", "later", "label", "Later"));
    }

    private Announcement announce(String title, String message, String kind, String audience) {
        Announcement a = new Announcement();
        a.id = id();
        a.title = title;
        a.message = message;
        a.kind = kind;
        a.audience = audience;
        announcements.put(a.id, a);
        return a;
    }

    String id() {
        return String.valueOf(++lastId);
    }

    String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static String time(Instant at) {
        return at == null ? null : TIME.format(at);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Issues a token (valid 30 minutes, used once) proving the email passed the code check for the purpose. */
    String issueToken(String purpose, String email) {
        String token = secret();
        tokens.put(token, new Token(purpose, email, Instant.now().plusSeconds(1800)));
        return token;
    }

    /** Uses up a token: the email it was issued for, or null when it is unknown, spent, expired or for another purpose. */
    String spendToken(String token, String purpose) {
        Token t = token == null ? null : tokens.remove(token);
        return t == null || !t.purpose().equals(purpose) || t.expires().isBefore(Instant.now()) ? null : t.email();
    }

    User sessionUser(String session) {
        return session == null ? null : users.get(sessions.get(session));
    }

    // ── Relations between an employer and a worker ────────────────────────────

    private static boolean pair(String x, String y, String a, String b) {
        return x.equals(a) && y.equals(b) || x.equals(b) && y.equals(a);
    }

    /** The latest contact request between two people, in either direction. */
    Contact contact(String a, String b) {
        Contact last = null;
        for (Contact c : contacts.values()) if (pair(c.fromId, c.toId, a, b)) last = c;
        return last;
    }

    /** Whether two may see each other's phone and email and chat: after a hire request, an approved application or contact. */
    boolean connected(String a, String b) {
        Contact c = contact(a, b);
        return a.equals(b) || c != null && c.status.equals("approved")
                || hires.values().stream().anyMatch(h -> pair(h.employerId, h.workerId, a, b))
                || applications.values().stream().anyMatch(x -> x.status.equals("approved") && pair(jobs.get(x.jobId).ownerId, x.workerId, a, b));
    }

    /** "approved" once connected, else the state of the latest contact request ("requested" or "denied"), else null. */
    String contactStatus(String a, String b) {
        Contact c = contact(a, b);
        return connected(a, b) ? "approved" : c == null ? null : c.status;
    }

    /** The one chat between an employer and a worker, if any. */
    Chat chat(String a, String b) {
        return chats.values().stream().filter(c -> pair(c.employerId, c.workerId, a, b)).findFirst().orElse(null);
    }

    /** The chat between the two, opened (about the given job or work) when there is none yet, and shown again to both. */
    Chat openChat(String employerId, String workerId, String jobId, String title, String type) {
        Chat c = chat(employerId, workerId);
        if (c == null) {
            c = new Chat();
            c.id = id();
            c.employerId = employerId;
            c.workerId = workerId;
            c.jobId = jobId;
            c.title = title;
            c.type = type;
            chats.put(c.id, c);
        }
        c.hiddenFor.clear();
        return c;
    }

    /** The title of the latest job or work that brought the two together, or null. */
    String sharedTitle(String a, String b) {
        String title = null;
        for (Application x : applications.values()) if (pair(jobs.get(x.jobId).ownerId, x.workerId, a, b)) title = jobs.get(x.jobId).title;
        for (Hire h : hires.values()) if (pair(h.employerId, h.workerId, a, b)) title = h.work;
        return title;
    }

    Post postOf(String workerId) {
        return posts.values().stream().filter(p -> p.ownerId.equals(workerId)).findFirst().orElse(null);
    }

    Application application(String jobId, String workerId) {
        return applications.values().stream().filter(a -> a.jobId.equals(jobId) && a.workerId.equals(workerId)).findFirst().orElse(null);
    }

    List<Application> applicationsFor(String jobId) {
        return applications.values().stream().filter(a -> a.jobId.equals(jobId)).toList();
    }

    /** The average (one decimal) and count of the scores someone received. */
    double[] rating(String userId) {
        List<Rating> mine = ratings.values().stream().filter(r -> r.ownerId().equals(userId)).toList();
        return new double[] {Math.round(mine.stream().mapToInt(Rating::score).average().orElse(0) * 10) / 10.0, mine.size()};
    }

    void notify(String userId, String type, String message) {
        Notice n = new Notice();
        n.id = id();
        n.userId = userId;
        n.type = type;
        n.message = message;
        notices.put(n.id, n);
    }

    /** Where a listing is: the known place its location names, else where its owner last was, else null. */
    double[] where(Listing l) {
        for (Object[] p : PLACES) {
            if (l.location.toLowerCase(Locale.ROOT).contains(((String) p[0]).toLowerCase(Locale.ROOT))) return new double[] {(double) p[2], (double) p[3]};
        }
        User owner = users.get(l.ownerId);
        return owner.lat == null ? null : new double[] {owner.lat, owner.lng};
    }
}
