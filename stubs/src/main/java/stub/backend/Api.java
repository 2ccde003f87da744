// Stand-in for the app's server, which cannot be had here: the endpoints under /api/mobile/ and their replies.
package stub.backend;

import static stub.backend.Store.*;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import stub.backend.BackendServer.Call;
import stub.backend.BackendServer.Fail;

/**
 * The app's API. A handler returns the reply's data, or (an action) only its message; the keys and types are
 * those of the app's data classes. Jobs, posts and hire requests are live at once: there is no admin here.
 */
final class Api {
    private static final Set<String> OPEN = Set.of("register", "login", "otp/send-email", "otp/verify-email", "reset-password",
            "home", "locations", "jobs", "jobs/{id}");
    private static final double RADIUS_KM = 4;
    private static final int MAX_IMAGE = 8 << 20;

    private interface Handler {
        Object on(Call c);
    }

    private interface Action {
        String run(Call c);
    }

    private record Route(String method, String path, Pattern pattern, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store s;

    Api(Store store) {
        s = store;
        post("register", this::register);
        post("login", this::login);
        act("logout", this::logout);
        act("otp/send-email", this::sendCode);
        post("otp/verify-email", this::verifyCode);
        act("reset-password", this::resetPassword);
        get("me", c -> obj("user", user(c.user, c)));
        post("profile/update", this::updateProfile);
        act("change-password", this::changePassword);
        post("profile/upload-photo", this::uploadPhoto);
        act("profile/upload-doc", this::uploadDocument);
        get("dashboard", this::dashboard);
        get("home", this::home);
        get("notifications", this::notifications);
        act("notifications/mark-read", this::markNotificationsRead);
        act("notifications/clear", c -> {
            s.notices.values().removeIf(n -> n.userId.equals(c.user.id));
            return "Notifications cleared.";
        });
        get("jobs", c -> page(c, s.jobs.values().stream().filter(Job::live).toList(), l -> job((Job) l, c), "jobs"));
        post("jobs/post", this::postJob);
        post("jobs/post-with-image", this::postJob);
        get("jobs/{id}", this::jobDetail);
        act("jobs/{id}/apply", this::apply);
        act("jobs/{id}/revoke", this::revoke);
        get("jobs/{id}/comments", this::comments);
        act("jobs/{id}/comments", this::postComment);
        act("comments/{id}/like", this::likeComment);
        act("rate", this::rate);
        get("my-applications", this::myApplications);
        get("my-jobs", this::myJobs);
        get("my-jobs/{id}/applicants", this::applicants);
        act("my-jobs/{id}/applicants/{app}/update", this::decide);
        act("my-jobs/{id}/delete", this::deleteJob);
        act("my-jobs/{id}/update", c -> {
            fillJob(myJob(c), c);
            return "Job updated.";
        });
        get("workers", this::workers);
        get("workers/my-hire-requests", c -> {
            List<Map<String, Object>> list = hires(c);
            return obj("requests", list, "total", list.size());
        });
        get("workers/{id}", this::workerProfile);
        act("workers/{id}/request", this::hire);
        act("workers/{id}/request-contact", this::requestContact);
        get("availability/my-post", this::myAvailability);
        act("availability/post", this::postAvailability);
        act("availability/post-with-image", this::postAvailability);
        act("availability/update", c -> {
            fillPost(myPost(c, true), c);
            return "Availability updated.";
        });
        act("availability/delete", c -> {
            s.posts.remove(myPost(c, true).id);
            return "Availability post deleted.";
        });
        get("contact-requests", this::contactRequests);
        act("contact-requests/{id}/approve", c -> answerContact(c, true));
        act("contact-requests/{id}/deny", c -> answerContact(c, false));
        get("chats", this::chats);
        get("chats/{id}", this::messages);
        act("chats/{id}/send", this::send);
        act("chats/{id}/delete", c -> {
            myChat(c).hiddenFor.add(c.user.id);
            return "Chat deleted.";
        });
        post("ping", this::ping);
        get("announcements", this::announcements);
        act("announcements/read-all", c -> {
            announcementsFor(c.user).forEach(a -> s.announcementsRead.add(key(c, a)));
            return "All marked read.";
        });
        act("announcements/{id}/read", c -> {
            s.announcementsRead.add(key(c, announcement(c)));
            return "Marked read.";
        });
        act("announcements/{id}/reply", this::replyAnnouncement);
        act("announcements/{id}/delete", c -> {
            s.announcementsDeleted.add(key(c, announcement(c)));
            return "Announcement deleted.";
        });
        get("locations", c -> obj("locations", Arrays.stream(PLACES).map(p -> p[0]).toList(), "categories", CATEGORIES));
        act("fcm-token", c -> {
            c.user.fcmToken = c.need("token", "Token");
            return "Token saved.";
        });
        act("update-location", this::updateLocation);
        act("grievance", this::grievance);
    }

    private void get(String path, Handler handler) {
        routes.add(new Route("GET", path, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    private void post(String path, Handler handler) {
        routes.add(new Route("POST", path, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    /** A POST whose reply carries only a message. */
    private void act(String path, Action action) {
        post(path, c -> {
            c.message = action.run(c);
            return null;
        });
    }

    /** Runs the first route matching the method and path. Any request with a session marks its user as seen. */
    Object dispatch(Call c) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(c.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(c.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) c.vars.add(m.group(i));
            if (c.user == null && !OPEN.contains(r.path)) throw new Fail(401, "Please log in to continue.");
            if (c.user != null) c.user.lastSeen = Instant.now();
            return r.handler.on(c);
        }
        throw pathKnown ? new Fail(405, "Method not allowed.") : new Fail(404, "Not found.");
    }

    /** A JSON object from key-value pairs, keeping order and nulls. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // Accounts

    /** Needs the token from verifying the email; an email or phone holds one account. */
    private Object register(Call c) {
        User u = new User();
        u.role = role(c.need("role", "Role"));
        if (u.role == null) throw new Fail(400, "Role must be worker or employer.");
        u.name = c.need("name", "Name");
        u.email = email(c);
        u.phone = phone(c.need("phone", "Phone"));
        u.password = password(c.need("password", "Password"));
        if (s.users.values().stream().anyMatch(x -> x.email.equals(u.email) || digits(x.phone).equals(digits(u.phone)))) {
            throw new Fail(409, "An account with this email or phone already exists.");
        }
        if (!u.email.equals(s.spendToken(c.str("email_verify_token"), "register"))) throw new Fail(400, "Verify your email first.");
        u.id = s.id();
        u.company = c.str("company");
        u.address = c.str("address");
        u.skills = skills(c.form.get("skills"));
        s.users.put(u.id, u);
        return startSession(c, u, "Welcome, " + u.name + "!");
    }

    /** By email or phone; the account's own role counts, whatever role the login screen sends. */
    private Object login(Call c) {
        String id = c.need("email", "Email or phone"), password = c.need("password", "Password");
        User u = s.users.values().stream().filter(x -> x.email.equalsIgnoreCase(id) || digits(x.phone).equals(digits(id))).findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) throw new Fail(401, "Wrong email, phone or password.");
        return startSession(c, u, "Welcome back, " + u.name + "!");
    }

    private Object startSession(Call c, User u, String message) {
        s.sessions.remove(c.session);
        String session = s.secret();
        s.sessions.put(session, u.id);
        c.cookie = BackendServer.COOKIE + "=" + session + "; Path=/; HttpOnly";
        c.message = message;
        return obj("user", user(u, c));
    }

    private String logout(Call c) {
        s.sessions.remove(c.session);
        c.cookie = BackendServer.COOKIE + "=; Path=/; Max-Age=0";
        return "Logged out.";
    }

    /** Mails a 6-digit code, valid 10 minutes: the mail is one line in the server's log. */
    private String sendCode(Call c) {
        String email = email(c), purpose = purpose(c), code = String.format("%06d", s.random.nextInt(1_000_000));
        if (purpose.equals("forgot_password") && s.users.values().stream().noneMatch(u -> u.email.equals(email))) {
            throw new Fail(404, "No account uses this email.");
        }
        s.codes.put(purpose + " " + email, new Code(code, Instant.now().plusSeconds(600)));
        System.out.println("MAIL to=" + email + " purpose=" + purpose + " otp=" + code);
        return "We sent a code to " + email + ".";
    }

    /** A right code, once, gives a token for the purpose. */
    private Object verifyCode(Call c) {
        String email = email(c), purpose = purpose(c), key = purpose + " " + email;
        Code code = s.codes.get(key);
        if (code == null || code.expires().isBefore(Instant.now())) throw new Fail(400, "The code has expired. Ask for a new one.");
        if (!code.code().equals(c.need("otp", "Code"))) throw new Fail(400, "The code is wrong.");
        s.codes.remove(key);
        String token = s.issueToken(purpose, email);
        c.message = "Email verified.";
        return purpose.equals("register") ? obj("token", token, "reset_token", null) : obj("token", null, "reset_token", token);
    }

    private String resetPassword(Call c) {
        String token = c.need("reset_token", "Reset token"), password = password(c.need("new_password", "New password"));
        String email = s.spendToken(token, "forgot_password");
        if (email == null) throw new Fail(400, "The reset link has expired. Ask for a new code.");
        s.users.values().stream().filter(u -> u.email.equals(email)).forEach(u -> u.password = password);
        return "Password changed. You can log in now.";
    }

    private String changePassword(Call c) {
        String current = c.need("current_password", "Current password");
        if (!c.user.password.equals(current)) throw new Fail(400, "The current password is wrong.");
        c.user.password = password(c.need("new_password", "New password"));
        return "Password changed.";
    }

    private Object updateProfile(Call c) {
        User u = c.user;
        if (c.form.containsKey("name")) u.name = c.need("name", "Name");
        if (c.form.containsKey("phone")) u.phone = phone(c.need("phone", "Phone"));
        if (c.form.containsKey("bio")) u.bio = c.str("bio");
        if (c.form.containsKey("address")) u.address = c.str("address");
        if (c.form.containsKey("company")) u.company = c.str("company");
        if (c.form.containsKey("skills")) u.skills = skills(c.form.get("skills"));
        c.message = "Profile updated.";
        return obj("user", user(u, c));
    }

    private Object uploadPhoto(Call c) {
        c.user.photo = keepImage(file(c, "photo"), "photos");
        c.message = "Photo updated.";
        return obj("photo_url", c.url(c.user.photo), "filename", fileName(c.user.photo));
    }

    /** Keeps a PDF under uploads/employee_docs/, where the app's document link points. */
    private String uploadDocument(Call c) {
        Multipart.Part f = file(c, "file");
        String name = blank(f.filename()) ? "document.pdf" : f.filename();
        if (!f.type().equals("application/pdf") && !name.toLowerCase(Locale.ROOT).endsWith(".pdf")) throw new Fail(400, "Upload a PDF.");
        if (f.data().length > 2 * MAX_IMAGE) throw new Fail(400, "The document must be under 16 MB.");
        c.user.document = c.user.id + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        s.uploads.put("employee_docs/" + c.user.document, new Multipart.Part(f.name(), name, "application/pdf", f.data()));
        return "Document uploaded.";
    }

    private String updateLocation(Call c) {
        Double lat = c.num("lat"), lng = c.num("lng");
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Fail(400, "A valid lat and lng are required.");
        c.user.lat = lat;
        c.user.lng = lng;
        return "Location saved.";
    }

    /** A grievance goes to the server's log as one line. */
    private String grievance(Call c) {
        if (c.form.values().stream().allMatch(v -> v == null || v.toString().isBlank())) throw new Fail(400, "Describe your grievance.");
        System.out.println("GRIEVANCE from=" + c.user.email + " " + BackendServer.GSON.toJson(c.form));
        return "Thank you. We received your grievance.";
    }

    // Home, dashboard, notifications

    private Object home(Call c) {
        long hired = s.hires.size() + s.applications.values().stream().filter(a -> a.status.equals("approved")).count();
        return obj("stats", obj("total_jobs", s.jobs.size(), "total_workers", s.users.values().stream().filter(u -> u.role.equals("worker")).count(),
                        "total_hires", hired, "categories", CATEGORIES.size()),
                "featured_jobs", newest(s.jobs.values().stream().filter(Job::live)).stream().limit(6).map(j -> job(j, c)).toList());
    }

    private Object dashboard(Call c) {
        User u = c.user;
        boolean worker = u.role.equals("worker");
        double[] rating = s.rating(u.id);
        Post post = s.postOf(u.id);
        List<Map<String, Object>> hires = hires(c);
        Stream<Application> apps = s.applications.values().stream().filter(a -> u.id.equals(worker ? a.workerId : s.jobs.get(a.jobId).ownerId));
        return obj("user", user(u, c), "notifications", notices(c).stream().limit(20).map(this::notice).toList(),
                "credit_points", u.credits, "worker_requests", hires,
                "employer_rating", worker ? null : rating[0], "employer_rating_count", worker ? null : (int) rating[1],
                "applications", newest(apps).stream().map(a -> application(a, c)).toList(),
                "worker_rating", worker ? rating[0] : null, "worker_rating_count", worker ? (int) rating[1] : null,
                "my_availability_post", post == null ? null : profile(u, post, true, c), "my_hire_requests", worker ? hires : null,
                "availability_status", post == null ? null : "active");
    }

    private List<Notice> notices(Call c) {
        return newest(s.notices.values().stream().filter(n -> n.userId.equals(c.user.id)));
    }

    private Object notifications(Call c) {
        List<Notice> all = notices(c);
        return obj("notifications", all.stream().map(this::notice).toList(), "unread", (int) all.stream().filter(n -> !n.read).count());
    }

    /** {id} marks one notification read, {} marks all. */
    private String markNotificationsRead(Call c) {
        String id = c.str("id");
        List<Notice> marked = notices(c).stream().filter(n -> id == null || n.id.equals(id)).toList();
        if (marked.isEmpty() && id != null) throw new Fail(404, "Notification not found.");
        marked.forEach(n -> n.read = true);
        return "Marked read.";
    }

    // Jobs

    private Object jobDetail(Call c) {
        Job j = job(c.var(0));
        Application a = c.user == null ? null : s.application(j.id, c.user.id);
        return obj("job", job(j, c), "already_applied", a != null,
                "application", a == null ? null : obj("id", a.id, "status", a.status, "contact_status", s.contactStatus(a.workerId, j.ownerId)));
    }

    /** The reply carries the new job's id. */
    private Object postJob(Call c) {
        requireRole(c, "employer", "Only employers can post jobs.");
        Job j = fillJob(new Job(), c);
        add(s.jobs, j, c);
        c.message = "Job posted. It is live now.";
        return obj("id", j.id);
    }

    private Job fillJob(Job j, Call c) {
        fill(j, c);
        Double slots = c.num("slots");
        if (slots != null && (slots < 1 || slots > 999)) throw new Fail(400, "Slots must be between 1 and 999.");
        if (slots != null) j.slots = slots.intValue();
        return j;
    }

    /** Takes a job down with its applications and comments; pending applicants get their credits back. */
    private String deleteJob(Call c) {
        Job j = myJob(c);
        for (Application a : s.applicationsFor(j.id)) {
            if (a.status.equals("pending")) s.users.get(a.workerId).credits += APPLY_COST;
            s.applications.remove(a.id);
        }
        s.comments.values().removeIf(k -> k.jobId.equals(j.id));
        s.jobs.remove(j.id);
        return "Job deleted.";
    }

    /** Costs 100 credits. A phone and address sent along are saved to the profile; both are needed. */
    private String apply(Call c) {
        Job j = job(c.var(0));
        User u = c.user;
        if (j.ownerId.equals(u.id)) throw new Fail(400, "You cannot apply to your own post.");
        requireRole(c, "worker", "Only workers can apply to jobs.");
        if (s.application(j.id, u.id) != null) throw new Fail(409, "You have already applied to this job.");
        if (filled(j)) throw new Fail(409, "All slots of this job are filled.");
        if (!blank(c.str("phone"))) u.phone = phone(c.str("phone"));
        if (!blank(c.str("address"))) u.address = c.str("address");
        if (blank(u.phone) || blank(u.address)) throw new Fail(400, "Add your phone number and address to apply.");
        if (u.credits < APPLY_COST) throw new Fail(402, "You need " + APPLY_COST + " credits to apply.");
        u.credits -= APPLY_COST;
        Application a = new Application();
        a.id = s.id();
        a.jobId = j.id;
        a.workerId = u.id;
        s.applications.put(a.id, a);
        s.notify(j.ownerId, "new_applicant", u.name + " applied for \"" + j.title + "\".");
        return "Applied successfully! " + APPLY_COST + " credits used.";
    }

    private String revoke(Call c) {
        Application a = s.application(job(c.var(0)).id, c.user.id);
        if (a == null) throw new Fail(404, "You have not applied to this job.");
        if (!a.status.equals("pending")) throw new Fail(409, "Only a pending application can be withdrawn.");
        s.applications.remove(a.id);
        c.user.credits += APPLY_COST;
        return "Application withdrawn. " + APPLY_COST + " credits refunded.";
    }

    private Object comments(Call c) {
        Job j = job(c.var(0));
        List<Comment> all = s.comments.values().stream().filter(k -> k.jobId.equals(j.id)).toList();
        return obj("comments", thread(all, null), "total", all.size());
    }

    private List<Map<String, Object>> thread(List<Comment> all, String parentId) {
        return all.stream().filter(k -> Objects.equals(k.parentId, parentId)).map(k -> obj("id", k.id, "author_name", s.users.get(k.authorId).name,
                "author_role", s.users.get(k.authorId).role, "text", k.text, "date", time(k.at), "likes", k.likes.size(),
                "replies", thread(all, k.id))).toList();
    }

    /** A reply (with parent_id) notifies the author of the comment it answers. */
    private String postComment(Call c) {
        Job j = job(c.var(0));
        Comment k = new Comment();
        k.text = c.need("text", "Comment");
        k.parentId = blank(c.str("parent_id")) ? null : c.str("parent_id");
        Comment parent = k.parentId == null ? null : s.comments.get(k.parentId);
        if (k.parentId != null && (parent == null || !parent.jobId.equals(j.id))) throw new Fail(404, "The comment you reply to is gone.");
        k.id = s.id();
        k.jobId = j.id;
        k.authorId = c.user.id;
        s.comments.put(k.id, k);
        if (parent != null && !parent.authorId.equals(c.user.id)) {
            s.notify(parent.authorId, "comment", c.user.name + " replied to your comment on \"" + j.title + "\".");
        }
        return "Comment posted.";
    }

    /** Likes a comment, or takes the like back. */
    private String likeComment(Call c) {
        Comment k = s.comments.get(c.var(0));
        if (k == null) throw new Fail(404, "Comment not found.");
        if (k.likes.add(c.user.id)) return "Liked.";
        k.likes.remove(c.user.id);
        return "Like removed.";
    }

    /** One score (1 to 5) per rater and target, a job or a worker; a new one replaces the old. */
    private String rate(Call c) {
        String type = c.need("target_type", "Target type"), target = c.need("target_id", "Target");
        Double score = c.num("score");
        if (score == null || score < 1 || score > 5) throw new Fail(400, "The score must be from 1 to 5.");
        if (!type.equals("job") && !type.equals("worker")) throw new Fail(400, "Target type must be job or worker.");
        String ownerId = type.equals("job") ? job(target).ownerId : worker(target).id;
        if (ownerId.equals(c.user.id)) throw new Fail(400, "You cannot rate yourself.");
        s.ratings.put(c.user.id + " " + type + " " + target, new Rating(ownerId, score.intValue()));
        s.notify(ownerId, "rating", c.user.name + " rated " + (type.equals("job") ? "your job \"" + job(target).title + "\"" : "you")
                + " " + score.intValue() + "★.");
        return "Rating submitted!";
    }

    private Object myApplications(Call c) {
        List<Map<String, Object>> list = newest(s.applications.values().stream().filter(a -> a.workerId.equals(c.user.id))).stream().map(a -> {
            Job j = s.jobs.get(a.jobId);
            return obj("application_id", a.id, "job_id", j.id, "job_title", j.title, "category", j.category, "location", j.location,
                    "rate", j.rate, "pay_basis", j.payBasis, "employer_name", s.users.get(j.ownerId).name, "application_status", a.status,
                    "contact_status", s.contactStatus(a.workerId, j.ownerId), "display_status", a.status.substring(0, 1).toUpperCase() + a.status.substring(1),
                    "applied_date", time(a.applied), "can_chat", s.connected(a.workerId, j.ownerId));
        }).toList();
        return obj("applications", list, "total", list.size());
    }

    private Object myJobs(Call c) {
        requireRole(c, "employer", "Only employers have jobs.");
        List<Job> mine = newest(s.jobs.values().stream().filter(j -> j.ownerId.equals(c.user.id)));
        return obj("jobs", mine.stream().filter(Job::live).map(j -> job(j, c)).toList(),
                "submissions", mine.stream().map(j -> obj("id", j.id, "title", j.title, "category", j.category, "location", j.location,
                        "rate", j.rate, "pay_basis", j.payBasis, "slots", j.slots, "approval_status", j.approval,
                        "submitted_date", time(j.posted), "rejection_reason", j.rejectionReason)).toList(),
                "total_live", mine.stream().filter(Job::live).count(), "total_pending", mine.stream().filter(j -> j.approval.equals("pending")).count());
    }

    private Object applicants(Call c) {
        Job j = myJob(c);
        List<Map<String, Object>> list = s.applicationsFor(j.id).stream().map(a -> {
            User w = s.users.get(a.workerId);
            boolean open = s.connected(w.id, j.ownerId);
            return obj("application_id", a.id, "worker_id", w.id, "worker_name", w.name, "application_status", a.status,
                    "contact_status", s.contactStatus(w.id, j.ownerId), "applied_date", time(a.applied), "worker_phone", open ? w.phone : null,
                    "email", open ? w.email : null, "bio", w.bio, "skills", w.skills, "can_chat", open,
                    "available_actions", a.status.equals("pending") ? List.of("approve", "reject") : List.of());
        }).toList();
        return obj("job", job(j, c), "applicants", list, "total", list.size());
    }

    /** {action: approve|reject} on a pending application; approving opens the chat between employer and worker. */
    private String decide(Call c) {
        Job j = myJob(c);
        Application a = s.applications.get(c.var(1));
        if (a == null || !a.jobId.equals(j.id)) throw new Fail(404, "Application not found.");
        String action = c.need("action", "Action");
        if (!a.status.equals("pending")) throw new Fail(409, "This application was already " + a.status + ".");
        if (!action.equals("approve") && !action.equals("reject")) throw new Fail(400, "Action must be approve or reject.");
        boolean approve = action.equals("approve");
        if (approve && filled(j)) throw new Fail(409, "All slots of this job are filled.");
        a.status = approve ? "approved" : "rejected";
        if (approve) s.openChat(j.ownerId, a.workerId, j.id, j.title, "application");
        s.notify(a.workerId, "application_update", "Your application for \"" + j.title + "\" was "
                + (approve ? "approved. You can chat with " + c.user.name + " now." : "not accepted."));
        return "Application " + a.status + ".";
    }

    // Workers, availability posts, hire and contact requests

    private Object workers(Call c) {
        Map<String, Object> data = page(c, s.posts.values(), p -> profile(s.users.get(p.ownerId), (Post) p, true, c), "posts");
        data.put("workers", List.of());
        return data;
    }

    /** The id names a worker or their post. */
    private Object workerProfile(Call c) {
        User w = worker(c.var(0));
        Post p = s.postOf(w.id);
        return obj("worker", profile(w, p, false, c), "post", p == null ? null : profile(w, p, true, c));
    }

    private Object myAvailability(Call c) {
        Post p = myPost(c, false);
        return obj("worker", null, "post", p == null ? null : profile(c.user, p, true, c));
    }

    /** One post per worker. */
    private String postAvailability(Call c) {
        requireRole(c, "worker", "Only workers can post availability.");
        if (s.postOf(c.user.id) != null) throw new Fail(409, "You already have an availability post. Edit it instead.");
        add(s.posts, fillPost(new Post(), c), c);
        return "Availability posted. It is live now.";
    }

    private Post fillPost(Post p, Call c) {
        fill(p, c);
        if (c.form.containsKey("experience")) p.experience = c.str("experience");
        if (c.form.containsKey("available_from")) p.availableFrom = c.str("available_from");
        return p;
    }

    /** Needs no approval here: it connects the two at once and opens their chat. */
    private String hire(Call c) {
        requireRole(c, "employer", "Only employers can send hire requests.");
        Hire h = new Hire();
        h.workerId = worker(c.var(0)).id;
        h.work = c.need("job_request", "Work description");
        h.date = c.need("job_date", "Date");
        h.time = c.need("job_time", "Time");
        h.place = c.need("job_location", "Location");
        h.remark = blank(c.str("remark")) ? null : c.str("remark");
        h.id = s.id();
        h.employerId = c.user.id;
        s.hires.put(h.id, h);
        s.openChat(c.user.id, h.workerId, null, h.work, "hire");
        s.notify(h.workerId, "worker_request", c.user.name + " sent you a hire request: " + h.work + ".");
        return "Hire request sent.";
    }

    /** Hire requests the user sent (employer) or received (worker), newest first. */
    private List<Map<String, Object>> hires(Call c) {
        return newest(s.hires.values().stream().filter(h -> c.user.id.equals(h.employerId) || c.user.id.equals(h.workerId))).stream().map(h -> {
            User e = s.users.get(h.employerId), w = s.users.get(h.workerId);
            Post p = s.postOf(w.id);
            return obj("id", h.id, "chat_id", s.chat(e.id, w.id).id, "employer_id", e.id, "employer_name", e.name, "worker_name", w.name,
                    "worker_image", c.url(w.photo), "job_id", null, "job_title", h.work, "category", p == null ? null : p.category,
                    "worker_id", w.id, "worker_phone", w.phone, "phone", w.phone, "contact_status", "approved", "status", "approved",
                    "requested_date", time(h.requested), "message", null, "reviewed_date", time(h.requested), "admin_note", null,
                    "job_request", h.work, "job_date", h.date, "job_time", h.time, "job_location", h.place, "remark", h.remark,
                    "employer_phone", e.phone, "employer_email", e.email, "worker_email", w.email);
        }).toList();
    }

    /** Asks the other side (a worker, a post's worker or a job's employer) to share phone and email. */
    private String requestContact(Call c) {
        String id = c.var(0);
        Listing l = s.posts.containsKey(id) ? s.posts.get(id) : s.jobs.get(id);
        User me = c.user, other = s.users.get(l == null ? id : l.ownerId);
        if (other == null) throw new Fail(404, "This person was not found.");
        if (other.id.equals(me.id)) throw new Fail(400, "This is your own profile.");
        if (other.role.equals(me.role)) {
            throw new Fail(403, me.role.equals("employer") ? "Only employers can request worker contact details." : "Only workers can request employer contact.");
        }
        String status = s.contactStatus(me.id, other.id);
        if ("approved".equals(status) || "requested".equals(status)) throw new Fail(409, "A contact request is already sent or approved.");
        Contact k = new Contact();
        k.id = s.id();
        k.fromId = me.id;
        k.toId = other.id;
        s.contacts.put(k.id, k);
        s.notify(other.id, "contact_request", me.name + " asked for your contact details.");
        return "Contact request sent.";
    }

    /** Requests sent to the user, newest first; count is how many wait for an answer. */
    private Object contactRequests(Call c) {
        List<Contact> mine = newest(s.contacts.values().stream().filter(k -> k.toId.equals(c.user.id)));
        return obj("contact_requests", mine.stream().map(k -> obj("app_id", k.id, "contact_status", k.status, "applied_date", time(k.requested),
                        "job_title", s.sharedTitle(k.fromId, k.toId), "employer_id", k.fromId, "employer_name", s.users.get(k.fromId).name,
                        "employer_company", s.users.get(k.fromId).company)).toList(),
                "count", (int) mine.stream().filter(k -> k.status.equals("requested")).count());
    }

    /** Approving connects the two and opens their chat. */
    private String answerContact(Call c, boolean approve) {
        Contact k = s.contacts.get(c.var(0));
        if (k == null || !k.toId.equals(c.user.id)) throw new Fail(404, "Contact request not found.");
        if (!k.status.equals("requested")) throw new Fail(409, "This request was already answered.");
        k.status = approve ? "approved" : "denied";
        boolean employerAsked = s.users.get(k.fromId).role.equals("employer");
        if (approve) s.openChat(employerAsked ? k.fromId : k.toId, employerAsked ? k.toId : k.fromId, null, s.sharedTitle(k.fromId, k.toId), "contact");
        s.notify(k.fromId, approve ? "contact_approved" : "contact_denied",
                c.user.name + (approve ? " shared their contact details with you." : " declined to share their contact details."));
        return approve ? "Contact approved." : "Contact request denied.";
    }

    // Chats and presence

    private Object chats(Call c) {
        return obj("chats", s.chats.values().stream().filter(k -> k.has(c.user.id) && !k.hiddenFor.contains(c.user.id))
                .sorted(Comparator.comparing(Chat::last).reversed()).map(k -> chat(k, c)).toList());
    }

    /** Reading a chat marks its messages seen. */
    private Object messages(Call c) {
        Chat k = myChat(c);
        k.seen.put(c.user.id, k.messages.size());
        return obj("messages", k.messages.stream().map(m -> obj("id", m.id(), "sender_id", m.senderId(), "sender_name", s.users.get(m.senderId()).name,
                "message", m.text(), "date", time(m.at()), "is_mine", m.senderId().equals(c.user.id))).toList(), "chat", chat(k, c));
    }

    /** Shows the chat again to a side that deleted it, and notifies the other side. */
    private String send(Call c) {
        Chat k = myChat(c);
        String text = c.need("message", "Message");
        k.messages.add(new Message(s.id(), c.user.id, text, Instant.now()));
        k.seen.put(c.user.id, k.messages.size());
        k.hiddenFor.clear();
        s.notify(k.other(c.user.id), "chat", c.user.name + ": " + (text.length() > 80 ? text.substring(0, 80) + "…" : text));
        return "Sent.";
    }

    /** The other side of the chat is online when the server heard from them in the last minute. */
    private Object ping(Call c) {
        String chatId = c.str("chat_id");
        Chat k = chatId == null ? null : s.chats.get(chatId);
        if (chatId != null && (k == null || !k.has(c.user.id))) throw new Fail(404, "Chat not found.");
        User other = k == null ? null : s.users.get(k.other(c.user.id));
        boolean online = other != null && other.lastSeen != null && other.lastSeen.isAfter(Instant.now().minusSeconds(60));
        return obj("last_seen", time(c.user.lastSeen), "other_online", online, "other_last_seen", other == null ? null : time(other.lastSeen));
    }

    // Announcements

    private List<Announcement> announcementsFor(User u) {
        return s.announcements.values().stream()
                .filter(a -> (a.audience == null || a.audience.equals(u.role)) && !s.announcementsDeleted.contains(u.id + " " + a.id)).toList();
    }

    private Announcement announcement(Call c) {
        return announcementsFor(c.user).stream().filter(a -> a.id.equals(c.var(0))).findFirst().orElseThrow(() -> new Fail(404, "Announcement not found."));
    }

    private static String key(Call c, Announcement a) {
        return c.user.id + " " + a.id;
    }

    private Object announcements(Call c) {
        List<Announcement> list = announcementsFor(c.user);
        return obj("announcements", list.stream().map(a -> announcement(a, c)).toList(),
                "unread", (int) list.stream().filter(a -> !s.announcementsRead.contains(key(c, a))).count());
    }

    /** Open for replies until the end of its reply_by day (UTC). */
    private static boolean open(Announcement a) {
        return a.replyBy == null || !LocalDate.now(ZoneOffset.UTC).isAfter(LocalDate.parse(a.replyBy));
    }

    /** One reply per user: one of the options, a message where allowed, or both. */
    private String replyAnnouncement(Call c) {
        Announcement a = announcement(c);
        String option = blank(c.str("option_key")) ? null : c.str("option_key"), message = blank(c.str("message")) ? null : c.str("message");
        if (!open(a)) throw new Fail(409, "This announcement no longer takes replies.");
        if (s.replies.containsKey(key(c, a))) throw new Fail(409, "You have already replied.");
        String label = option == null ? null : a.options.stream().filter(o -> o.get("key").equals(option)).map(o -> o.get("label")).findFirst()
                .orElseThrow(() -> new Fail(400, "Pick one of the listed options."));
        if (message != null && !a.allowMessage) throw new Fail(400, "This announcement takes no messages.");
        if (option == null && message == null) throw new Fail(400, "Pick an option or write a message.");
        s.replies.put(key(c, a), new Reply(option, label, message, Instant.now()));
        s.announcementsRead.add(key(c, a));
        return "Reply sent.";
    }

    // Views: the app's data classes

    private Map<String, Object> user(User u, Call c) {
        return obj("id", u.id, "name", u.name, "email", u.email, "phone", u.phone, "role", u.role, "company", u.company, "skills", u.skills,
                "bio", u.bio, "status", "active", "joined", time(u.joined), "credit_points", u.credits, "portfolio_bio", null,
                "portfolio_links", null, "documents", documents(u), "admin_approved", 1, "last_seen", time(u.lastSeen),
                "profile_photo_url", c.url(u.photo), "address", u.address);
    }

    private static Map<String, Object> documents(User u) {
        return u.document == null ? obj() : obj("last_upload", u.document);
    }

    /** A job as the caller sees it: the poster's phone and email only once the two are connected. */
    private Map<String, Object> job(Job j, Call c) {
        User poster = s.users.get(j.ownerId), me = c.user;
        boolean open = me != null && s.connected(me.id, poster.id);
        List<Application> apps = s.applicationsFor(j.id);
        return obj("distance_km", distance(c, j), "id", j.id, "title", j.title, "category", j.category, "location", j.location, "rate", j.rate,
                "pay_basis", j.payBasis, "slots", j.slots, "filled", count(apps, "approved"), "skills", j.skills, "status", "active",
                "featured", false, "description", j.description, "posted", time(j.posted), "posted_date", time(j.posted), "posted_by", poster.id,
                "poster_name", poster.name, "poster_phone", open ? poster.phone : null, "poster_email", open ? poster.email : null,
                "contact_status", me == null ? null : s.contactStatus(me.id, poster.id), "image", fileName(j.image), "image_url", c.url(j.image),
                "already_applied", me != null && s.application(j.id, me.id) != null, "total_applicants", apps.size(),
                "pending_applicants", count(apps, "pending"), "approved_applicants", count(apps, "approved"));
    }

    /** A worker's profile with their post's details, if any; or (asPost) the post itself, with its own id and image. */
    private Map<String, Object> profile(User w, Post post, boolean asPost, Call c) {
        boolean open = c.user != null && s.connected(c.user.id, w.id);
        Post p = post == null ? new Post() : post;
        String image = asPost && p.image != null ? p.image : w.photo;
        return obj("distance_km", post == null ? null : distance(c, p), "id", asPost ? p.id : w.id, "name", w.name, "category", p.category,
                "location", post == null ? w.address : p.location, "rate", p.rate, "pay_basis", p.payBasis, "title", p.title,
                "skills", p.skills.isEmpty() ? w.skills : p.skills, "image", fileName(image), "image_url", c.url(image), "worker_name", w.name,
                "worker_id", w.id, "employee_id", w.id, "status", "active", "available_date", p.availableFrom, "submitted_date", time(p.posted),
                "posted_date", time(p.posted), "documents", documents(w), "phone", open ? w.phone : null, "email", open ? w.email : null,
                "admin_approved", 1, "contact_status", c.user == null ? null : s.contactStatus(c.user.id, w.id),
                "approval_status", post == null ? null : "active", "experience", p.experience, "description", post == null ? w.bio : p.description,
                "available_from", p.availableFrom);
    }

    private Map<String, Object> application(Application a, Call c) {
        Job j = s.jobs.get(a.jobId);
        User w = s.users.get(a.workerId), e = s.users.get(j.ownerId);
        boolean open = s.connected(w.id, e.id);
        return obj("id", a.id, "chat_id", open ? s.chat(e.id, w.id).id : null, "job_id", j.id, "employee_id", w.id, "worker_name", w.name,
                "worker_phone", open ? w.phone : null, "worker_email", open ? w.email : null, "employer_name", e.name,
                "employer_phone", open ? e.phone : null, "employer_email", open ? e.email : null, "status", a.status,
                "application_status", a.status, "applied_date", time(a.applied), "contact_status", s.contactStatus(w.id, e.id),
                "job_title", j.title, "job", job(j, c));
    }

    private Map<String, Object> chat(Chat k, Call c) {
        int seen = Math.min(k.seen.getOrDefault(c.user.id, 0), k.messages.size());
        long unread = k.messages.subList(seen, k.messages.size()).stream().filter(m -> !m.senderId().equals(c.user.id)).count();
        return obj("id", k.id, "worker_name", s.users.get(k.workerId).name, "employer_name", s.users.get(k.employerId).name, "job_title", k.title,
                "job_id", k.jobId, "last_message", k.messages.isEmpty() ? null : k.messages.get(k.messages.size() - 1).text(),
                "last_date", time(k.last()), "unread", (int) unread, "thread_type", k.type);
    }

    private Map<String, Object> notice(Notice n) {
        return obj("id", n.id, "message", n.message, "type", n.type, "date", time(n.at), "read", n.read);
    }

    private Map<String, Object> announcement(Announcement a, Call c) {
        Reply r = s.replies.get(key(c, a));
        return obj("id", a.id, "title", a.title, "message", a.message, "kind", a.kind, "trade", a.trade, "location", a.location,
                "needed_by", a.neededBy, "reply_by", a.replyBy, "created_date", time(a.created), "from", "Admin",
                "is_read", s.announcementsRead.contains(key(c, a)), "requires_response", !a.options.isEmpty(), "options", a.options,
                "allow_message", a.allowMessage, "is_open", open(a), "can_reply", open(a) && r == null && (!a.options.isEmpty() || a.allowMessage),
                "my_reply", r == null ? null : obj("option_key", r.optionKey(), "label", r.label(), "message", r.message(), "replied_at", time(r.at())));
    }

    // Listings: search, fields, images

    /**
     * One page of jobs or posts. Filters q (any text), category, basis and location; sort newest (default), oldest,
     * rate_high, rate_low or nearest. With lat, lng and nearby=1 only those within 4 km are kept, unless there are
     * none: then all are, and geo.showing_fallback is true.
     */
    private Map<String, Object> page(Call c, Collection<? extends Listing> all, Function<Listing, Object> view, String key) {
        String q = lower(c.q("q")), category = any(c.q("category")), basis = any(c.q("basis")), place = lower(c.q("location"));
        String sort = Objects.requireNonNullElse(c.q("sort"), "newest");
        boolean hasGeo = c.qnum("lat") != null && c.qnum("lng") != null, nearby = "1".equals(c.q("nearby")) || "true".equals(c.q("nearby"));
        List<Listing> list = new ArrayList<>(all.stream().filter(l -> q == null || haystack(l).contains(q))
                .filter(l -> category == null || l.category.equalsIgnoreCase(category)).filter(l -> basis == null || l.payBasis.equalsIgnoreCase(basis))
                .filter(l -> place == null || l.location.toLowerCase(Locale.ROOT).contains(place)).toList());
        List<Listing> near = list.stream().filter(l -> far(c, l) <= RADIUS_KM).toList();
        boolean fallback = hasGeo && nearby && near.isEmpty() && !list.isEmpty();
        if (hasGeo && nearby && !fallback) list = new ArrayList<>(near);
        Comparator<Listing> newest = Comparator.comparing((Listing l) -> Long.parseLong(l.id)).reversed();
        list.sort(switch (sort) {
            case "oldest" -> newest.reversed();
            case "rate_high" -> Comparator.comparing((Listing l) -> -l.rate).thenComparing(newest);
            case "rate_low" -> Comparator.comparing((Listing l) -> l.rate).thenComparing(newest);
            case "nearest" -> Comparator.comparing((Listing l) -> far(c, l)).thenComparing(newest);
            default -> newest;
        });
        int perPage = Math.max(1, Math.min(50, c.qint("per_page", 20))), pageNo = Math.max(1, c.qint("page", 1));
        return obj("geo", obj("has_geo", hasGeo, "nearest", hasGeo && sort.equals("nearest"), "nearby", nearby, "radius_km", (int) RADIUS_KM,
                        "showing_fallback", fallback),
                key, list.stream().skip((long) (pageNo - 1) * perPage).limit(perPage).map(view).toList(), "categories", CATEGORIES,
                "total", list.size(), "page", pageNo, "per_page", perPage, "total_pages", Math.max(1, (list.size() + perPage - 1) / perPage));
    }

    private String haystack(Listing l) {
        return String.join(" ", l.title, l.category, l.location, Objects.toString(l.description, ""), String.join(" ", l.skills),
                s.users.get(l.ownerId).name).toLowerCase(Locale.ROOT);
    }

    /** Kilometres (one decimal) from the caller's lat and lng to the listing; null when either is unknown. */
    private Double distance(Call c, Listing l) {
        Double lat = c.qnum("lat"), lng = c.qnum("lng");
        double[] at = s.where(l);
        if (lat == null || lng == null || at == null) return null;
        double h = Math.pow(Math.sin(Math.toRadians(at[0] - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(at[0])) * Math.pow(Math.sin(Math.toRadians(at[1] - lng) / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    private double far(Call c, Listing l) {
        return Objects.requireNonNullElse(distance(c, l), Double.MAX_VALUE);
    }

    /** Sets a listing's fields from the request; a new one needs title, category, location and rate. */
    private static void fill(Listing l, Call c) {
        l.title = text(c, "title", "Title", l.title);
        l.category = text(c, "category", "Category", l.category);
        l.location = text(c, "location", "Location", l.location);
        Double rate = c.num("rate");
        if (rate == null && l.rate == null) throw new Fail(400, "Rate is required.");
        if (rate != null && rate <= 0) throw new Fail(400, "Rate must be more than 0.");
        if (rate != null) l.rate = rate;
        l.payBasis = blank(c.str("pay_basis")) ? Objects.requireNonNullElse(l.payBasis, "daily") : c.str("pay_basis").toLowerCase(Locale.ROOT);
        if (c.form.containsKey("skills")) l.skills = skills(c.form.get("skills"));
        if (c.form.containsKey("description")) l.description = blank(c.str("description")) ? null : c.str("description");
    }

    /** A text field: a sent value must not be blank; an absent one keeps the old value, if there is one. */
    private static String text(Call c, String key, String label, String old) {
        String v = c.str(key);
        if (v == null && old != null) return old;
        if (blank(v)) throw new Fail(400, label + " is required.");
        return v;
    }

    /** Stores a new listing with its id, owner, time and optional "image" part. */
    private <T extends Listing> void add(Map<String, T> into, T l, Call c) {
        Multipart.Part image = c.files.get("image");
        l.image = image == null || image.data().length == 0 ? null : keepImage(image, "images");
        l.id = s.id();
        l.ownerId = c.user.id;
        l.posted = Instant.now();
        into.put(l.id, l);
    }

    /** Keeps a JPG, PNG or WEBP image under 8 MB in the folder; its path below /uploads/. */
    private String keepImage(Multipart.Part f, String folder) {
        if (f.data().length > MAX_IMAGE) throw new Fail(400, "The image must be under 8 MB.");
        String type = (f.type() + " " + f.filename()).toLowerCase(Locale.ROOT);
        String ext = Stream.of("png", "webp", "jpg", "jpeg").filter(type::contains).findFirst()
                .orElseThrow(() -> new Fail(400, "Use a JPG, PNG or WEBP image.")).replace("jpeg", "jpg");
        String path = folder + "/" + s.id() + "." + ext;
        s.uploads.put(path, new Multipart.Part(f.name(), f.filename(), ext.equals("jpg") ? "image/jpeg" : "image/" + ext, f.data()));
        return path;
    }

    private static String fileName(String upload) {
        return upload == null ? null : upload.substring(upload.indexOf('/') + 1);
    }

    // Lookups and checks

    private static <T> List<T> newest(Stream<T> oldestFirst) {
        List<T> list = new ArrayList<>(oldestFirst.toList());
        Collections.reverse(list);
        return list;
    }

    private Job job(String id) {
        Job j = s.jobs.get(id);
        if (j == null) throw new Fail(404, "This job is no longer available.");
        return j;
    }

    private Job myJob(Call c) {
        Job j = job(c.var(0));
        if (!j.ownerId.equals(c.user.id)) throw new Fail(403, "This is not your job.");
        return j;
    }

    private Post myPost(Call c, boolean needed) {
        requireRole(c, "worker", "Only workers have availability posts.");
        Post p = s.postOf(c.user.id);
        if (p == null && needed) throw new Fail(404, "You have no availability post.");
        return p;
    }

    private Chat myChat(Call c) {
        Chat k = s.chats.get(c.var(0));
        if (k == null || !k.has(c.user.id)) throw new Fail(404, "Chat not found.");
        return k;
    }

    /** A worker named by their own id or by their post's id. */
    private User worker(String id) {
        User w = s.users.get(s.posts.containsKey(id) ? s.posts.get(id).ownerId : id);
        if (w == null || !w.role.equals("worker")) throw new Fail(404, "Worker not found.");
        return w;
    }

    private static void requireRole(Call c, String role, String message) {
        if (!c.user.role.equals(role)) throw new Fail(403, message);
    }

    private boolean filled(Job j) {
        return count(s.applicationsFor(j.id), "approved") >= j.slots;
    }

    private static int count(List<Application> apps, String status) {
        return (int) apps.stream().filter(a -> a.status.equals(status)).count();
    }

    /** "worker" (or "employee"), "employer" (or "user"); null for anything else. */
    private static String role(String r) {
        return switch (r.toLowerCase(Locale.ROOT)) {
            case "worker", "employee" -> "worker";
            case "employer", "user" -> "employer";
            default -> null;
        };
    }

    private static String purpose(Call c) {
        String p = c.need("purpose", "Purpose");
        if (!p.equals("register") && !p.equals("forgot_password")) throw new Fail(400, "Purpose must be register or forgot_password.");
        return p;
    }

    private static String email(Call c) {
        String e = c.need("email", "Email").toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address.");
        return e;
    }

    private static String phone(String p) {
        if (digits(p).length() < 10) throw new Fail(400, "Phone number must be at least 10 digits.");
        return p;
    }

    /** The last 10 digits of a phone number, so a country code does not matter. */
    private static String digits(String phone) {
        String d = Objects.toString(phone, "").replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static String password(String p) {
        if (p.length() < 6) throw new Fail(400, "Password must be at least 6 characters.");
        return p;
    }

    /** Skills sent as a JSON list or as comma-separated text. */
    private static List<String> skills(Object v) {
        List<?> raw = v instanceof List<?> l ? l : v == null ? List.of() : Arrays.asList(v.toString().split(","));
        return raw.stream().map(x -> x.toString().trim()).filter(x -> !x.isEmpty()).distinct().toList();
    }

    private static String lower(String v) {
        return v == null ? null : v.toLowerCase(Locale.ROOT);
    }

    private static String any(String v) {
        return v == null || v.equalsIgnoreCase("all") ? null : v;
    }

    private static Multipart.Part file(Call c, String name) {
        Multipart.Part f = c.files.get(name);
        if (f == null || f.data().length == 0) throw new Fail(400, "Attach a file as the \"" + name + "\" part.");
        return f;
    }
}
