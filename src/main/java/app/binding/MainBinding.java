/*
 * Gives the employer dashboard code typed references to the views of one inflated dashboard
 * layout. inflate builds the view tree and passes its root to bind. bind finds every required view
 * by id in a fixed order, and either throws naming the first id it could not find or passes all
 * views by position to the constructor. The constructor stores each view in a generic field and
 * again under the dashboard's own name, so both names read the same object. All fields are final
 * and set once, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenia.app.R;

/**
 * The views of fragment_employer_dashboard.
 * Holds one final reference per view. Every field keeps its concrete widget type except separator,
 * which is plain View.
 */
public final class MainBinding {
    /**
     * bind casts the view it was given to this type. Binding a view that is not a
     * CoordinatorLayout therefore fails with a ClassCastException, but only after all lookups have
     * succeeded.
     */
    public final CoordinatorLayout root;
    /**
     * Looked up by the ids categoryDropdown, locationDropdown and payBasisDropdown. dropdownB is
     * also exposed as locationDropdown and as inputLocation, so either name configures the same
     * field.
     */
    public final AutoCompleteTextView dropdownA;
    public final AutoCompleteTextView dropdownB;
    public final AutoCompleteTextView dropdownC;
    /**
     * Kept under this name only; bind finds it by the id bottomNav, and no dashboard alias is set.
     */
    public final BottomNavigationView bottomNav;
    /**
     * buttonA is btnRetry, textA is tvAvatarInitials, buttonB is btnJobsPrev, buttonC is
     * btnJobsNext and imageButtonA is btnClearJobSearch. Each name given is both the id bind looks
     * up and the alias field.
     */
    public final Button buttonA;
    public final TextView textA;
    public final Button buttonB;
    public final Button buttonC;
    public final ImageButton imageButtonA;
    /**
     * buttonD, buttonE, buttonF and imageButtonB map to btnWorkersPrev, btnWorkersNext, btnPostJob
     * and btnClearWorkerSearch. buttonG and textB below map to btnMarkAllRead and unreadBadge.
     */
    public final Button buttonD;
    public final Button buttonE;
    public final Button buttonF;
    public final ImageButton imageButtonB;
    public final Button buttonG;
    public final TextView textB;
    /**
     * frameA is toolbarActionChats, and materialButtonA is postButton, the only MaterialButton
     * here. buttonH, buttonI and buttonJ are btnClearNotifications, btnViewAllWorkers and
     * btnUseLocation.
     */
    public final FrameLayout frameA;
    public final MaterialButton materialButtonA;
    public final Button buttonH;
    public final Button buttonI;
    public final Button buttonJ;
    /**
     * frameB, frameC and frameD are toolbarActionNotifications, toolbarActionProfile and
     * toolbarActionMessages. With frameA these are four FrameLayouts, and their constructor order
     * must match these ids because the compiler cannot tell same-typed arguments apart.
     */
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final FrameLayout frameD;
    /**
     * buttonK, buttonL and imageButtonC are btnBrowseWorkers, btnBrowseJobs and btnBackToWorkers.
     */
    public final Button buttonK;
    public final Button buttonL;
    public final ImageButton imageButtonC;
    /**
     * textC to textH are, in order, tvCompanyName, tvCredits, tvRequests, tvNotifications,
     * tvRating and tvApproved. These are six TextViews in a row, so a swapped pair in bind's
     * constructor call would compile and show values in the wrong place.
     */
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    /**
     * chipA, chipB and chipC are chipBasisAll, chipBasisDaily and chipBasisHourly. layoutA and
     * layoutB below are jobChipRow and workerChipRow.
     */
    public final Chip chipA;
    public final Chip chipB;
    public final Chip chipC;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    /**
     * inputA (inputTitle), inputB (inputRate), inputC (inputSlots), inputD (inputSkills) and
     * inputE (inputDescription) are TextInputEditTexts. editA (jobSearchInput) and editB
     * (workerSearchInput) are plain EditTexts placed between them in constructor order.
     */
    public final TextInputEditText inputA;
    public final TextInputEditText inputB;
    public final EditText editA;
    public final TextInputEditText inputC;
    public final TextInputEditText inputD;
    public final TextInputEditText inputE;
    public final EditText editB;
    /**
     * fab keeps its id as its only name, as do bottomNav, swipeRefresh and toolbar.
     */
    public final ExtendedFloatingActionButton fab;
    /**
     * gridA and gridB are jobCategoryGrid and workerCategoryGrid.
     */
    public final GridLayout gridA;
    public final GridLayout gridB;
    /**
     * layoutC to layoutM are, in order, dashboardSection, jobsSection, workersSection,
     * workerListSection, myJobsSection, notificationsSection, chatsSection, contentLayout,
     * errorLayout, jobPagination and workerPagination. That makes eleven LinearLayouts side by
     * side in the argument list.
     */
    public final LinearLayout layoutC;
    public final LinearLayout layoutD;
    public final LinearLayout layoutE;
    public final LinearLayout layoutF;
    public final LinearLayout layoutG;
    public final LinearLayout layoutH;
    public final LinearLayout layoutI;
    public final LinearLayout layoutJ;
    public final LinearLayout layoutK;
    public final LinearLayout layoutL;
    public final LinearLayout layoutM;
    /**
     * Found by the id vNotificationDot and exposed under that name as well. It is declared as
     * plain View, so callers that need a subclass must cast.
     */
    public final View separator;
    /**
     * recyclerA to recyclerG are featuredList, rvRequests, rvJobs, rvWorkers, rvMyJobs,
     * rvNotifications and rvChats. recyclerD is also exposed as workersEmpty.
     */
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final RecyclerView recyclerC;
    public final RecyclerView recyclerD;
    public final RecyclerView recyclerE;
    public final RecyclerView recyclerF;
    public final RecyclerView recyclerG;
    /**
     * shimmerA, shimmerB and shimmerC are shimmerContainer, shimmerJobs and featuredShimmer.
     * spinnerA and spinnerB below are spinnerJobSort and spinnerWorkerSort.
     */
    public final ShimmerFrameLayout shimmerA;
    public final ShimmerFrameLayout shimmerB;
    public final ShimmerFrameLayout shimmerC;
    public final Spinner spinnerA;
    public final Spinner spinnerB;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * inputLayoutA to inputLayoutG are tilTitle, tilCategory, tilLocation, tilRate, tilSlots,
     * tilSkills and tilDescription, in that order.
     */
    public final TextInputLayout inputLayoutA;
    public final TextInputLayout inputLayoutB;
    public final TextInputLayout inputLayoutC;
    public final TextInputLayout inputLayoutD;
    public final TextInputLayout inputLayoutE;
    public final TextInputLayout inputLayoutF;
    public final TextInputLayout inputLayoutG;
    public final MaterialToolbar toolbar;
    /**
     * layoutN is toolbarContainer, looked up right after toolbar.
     */
    public final LinearLayout layoutN;
    /**
     * labelA to labelQ carry the aliases tvError through tvGreeting, in bind's lookup order.
     * labelC is exposed three more times, as notificationsEmpty, tvNoNotifications and NoNotif, so
     * text or visibility set through any of these names lands on one view.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;
    public final TextView labelI;
    public final TextView labelJ;
    public final TextView labelK;
    public final TextView labelL;
    public final TextView labelM;
    public final TextView labelN;
    public final TextView labelO;
    public final TextView labelP;
    public final TextView labelQ;
    /**
     * labelR to labelV are found by tvRequestsTitle, tvFeaturedTitle, tvMyJobsTitle,
     * tvNotificationsTitle and tvChatsTitle. bind requires them, but they get no dashboard alias,
     * so code reaches them only through these generic names.
     */
    public final TextView labelR;
    public final TextView labelS;
    public final TextView labelT;
    public final TextView labelU;
    public final TextView labelV;
    /**
     * valueA, valueB and valueC are openCount, applicantsCount and pendingCount. valueD to valueH
     * are found by tvJobsTitle, tvPostTitle, tvOpenLabel, tvApplicantsLabel and tvPendingLabel
     * and, like labelR to labelV, have no alias. valueI is tvLastUpdated.
     */
    public final TextView valueA;
    public final TextView valueB;
    public final TextView valueC;
    public final TextView valueD;
    public final TextView valueE;
    public final TextView valueF;
    public final TextView valueG;
    public final TextView valueH;
    public final TextView valueI;


    // Names the employer dashboard code uses; each refers to the same view as the field above it in
    // constructor order (set in the constructor), and its id in fragment_employer_dashboard.
    public final AutoCompleteTextView categoryDropdown;
    /**
     * Each alias is final and set from the same constructor parameter as its generic field, so the
     * two always read one object.
     */
    public final AutoCompleteTextView locationDropdown;
    public final AutoCompleteTextView payBasisDropdown;
    public final Button btnRetry;
    public final TextView tvAvatarInitials;
    public final Button btnJobsPrev;
    public final Button btnJobsNext;
    public final ImageButton btnClearJobSearch;
    public final Button btnWorkersPrev;
    public final Button btnWorkersNext;
    public final Button btnPostJob;
    public final ImageButton btnClearWorkerSearch;
    public final Button btnMarkAllRead;
    public final TextView unreadBadge;
    public final FrameLayout toolbarActionChats;
    public final MaterialButton postButton;
    public final Button btnClearNotifications;
    public final Button btnViewAllWorkers;
    public final Button btnUseLocation;
    public final FrameLayout toolbarActionNotifications;
    public final FrameLayout toolbarActionProfile;
    public final FrameLayout toolbarActionMessages;
    public final Button btnBrowseWorkers;
    public final Button btnBrowseJobs;
    public final ImageButton btnBackToWorkers;
    public final TextView tvCompanyName;
    public final TextView tvCredits;
    public final TextView tvRequests;
    public final TextView tvNotifications;
    public final TextView tvRating;
    public final TextView tvApproved;
    public final Chip chipBasisAll;
    public final Chip chipBasisDaily;
    public final Chip chipBasisHourly;
    public final LinearLayout jobChipRow;
    public final LinearLayout workerChipRow;
    public final TextInputEditText inputTitle;
    public final TextInputEditText inputRate;
    public final EditText jobSearchInput;
    public final TextInputEditText inputSlots;
    public final TextInputEditText inputSkills;
    public final TextInputEditText inputDescription;
    public final EditText workerSearchInput;
    public final GridLayout jobCategoryGrid;
    public final GridLayout workerCategoryGrid;
    public final LinearLayout dashboardSection;
    public final LinearLayout jobsSection;
    public final LinearLayout workersSection;
    public final LinearLayout workerListSection;
    public final LinearLayout myJobsSection;
    public final LinearLayout notificationsSection;
    public final LinearLayout chatsSection;
    public final LinearLayout contentLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout jobPagination;
    public final LinearLayout workerPagination;
    /**
     * Plain View, like separator, the field it shares its view with.
     */
    public final View vNotificationDot;
    public final RecyclerView featuredList;
    public final RecyclerView rvRequests;
    public final RecyclerView rvJobs;
    public final RecyclerView rvWorkers;
    public final RecyclerView rvMyJobs;
    public final RecyclerView rvNotifications;
    public final RecyclerView rvChats;
    public final ShimmerFrameLayout shimmerContainer;
    public final ShimmerFrameLayout shimmerJobs;
    public final ShimmerFrameLayout featuredShimmer;
    public final Spinner spinnerJobSort;
    public final Spinner spinnerWorkerSort;
    public final TextInputLayout tilTitle;
    public final TextInputLayout tilCategory;
    public final TextInputLayout tilLocation;
    public final TextInputLayout tilRate;
    public final TextInputLayout tilSlots;
    public final TextInputLayout tilSkills;
    public final TextInputLayout tilDescription;
    public final LinearLayout toolbarContainer;
    public final TextView tvError;
    public final TextView tvNoRequests;
    public final TextView notificationsEmpty;
    public final TextView tvJobsEmpty;
    public final TextView tvJobCount;
    public final TextView workersCountText;
    public final TextView workersEmptyState;
    public final TextView featuredEmpty;
    public final TextView chatsEmpty;
    public final TextView postErrorText;
    public final TextView tvJobsFilter;
    public final TextView tvWorkersFilter;
    public final TextView tvJobsPage;
    public final TextView tvWorkersPage;
    public final TextView tvMyJobsEmpty;
    public final TextView tvWorkersTitle;
    public final TextView tvGreeting;
    public final TextView openCount;
    public final TextView applicantsCount;
    public final TextView pendingCount;
    public final TextView tvLastUpdated;
    public final TextView tvNoNotifications;
    /**
     * tvNoNotifications and NoNotif are two more names for notificationsEmpty, which is labelC, so
     * three fields here name one TextView.
     */
    public final TextView NoNotif;
    /**
     * Same AutoCompleteTextView as locationDropdown, which is dropdownB.
     */
    public final AutoCompleteTextView inputLocation;
    /**
     * Same RecyclerView as rvWorkers (recyclerD), not a separate view, so hiding it through this
     * name hides that list.
     */
    public final RecyclerView workersEmpty;

    /**
     * Takes 113 views by position and stores each one twice. It does no lookup or null check
     * itself, so only a call from bind guarantees non-null fields. A direct caller must pass
     * arguments in exactly this order, since many neighbouring parameters share a type and a swap
     * still compiles.
     */
    public MainBinding(CoordinatorLayout root, AutoCompleteTextView dropdownA, AutoCompleteTextView dropdownB, AutoCompleteTextView dropdownC, BottomNavigationView bottomNav, Button buttonA, TextView textA, Button buttonB, Button buttonC, ImageButton imageButtonA, Button buttonD, Button buttonE, Button buttonF, ImageButton imageButtonB, Button buttonG, TextView textB, FrameLayout frameA, MaterialButton materialButtonA, Button buttonH, Button buttonI, Button buttonJ, FrameLayout frameB, FrameLayout frameC, FrameLayout frameD, Button buttonK, Button buttonL, ImageButton imageButtonC, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, Chip chipA, Chip chipB, Chip chipC, LinearLayout layoutA, LinearLayout layoutB, TextInputEditText inputA, TextInputEditText inputB, EditText editA, TextInputEditText inputC, TextInputEditText inputD, TextInputEditText inputE, EditText editB, ExtendedFloatingActionButton fab, GridLayout gridA, GridLayout gridB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG, LinearLayout layoutH, LinearLayout layoutI, LinearLayout layoutJ, LinearLayout layoutK, LinearLayout layoutL, LinearLayout layoutM, View separator, RecyclerView recyclerA, RecyclerView recyclerB, RecyclerView recyclerC, RecyclerView recyclerD, RecyclerView recyclerE, RecyclerView recyclerF, RecyclerView recyclerG, ShimmerFrameLayout shimmerA, ShimmerFrameLayout shimmerB, ShimmerFrameLayout shimmerC, Spinner spinnerA, Spinner spinnerB, SwipeRefreshLayout swipeRefresh, TextInputLayout inputLayoutA, TextInputLayout inputLayoutB, TextInputLayout inputLayoutC, TextInputLayout inputLayoutD, TextInputLayout inputLayoutE, TextInputLayout inputLayoutF, TextInputLayout inputLayoutG, MaterialToolbar toolbar, LinearLayout layoutN, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG, TextView labelH, TextView labelI, TextView labelJ, TextView labelK, TextView labelL, TextView labelM, TextView labelN, TextView labelO, TextView labelP, TextView labelQ, TextView labelR, TextView labelS, TextView labelT, TextView labelU, TextView labelV, TextView valueA, TextView valueB, TextView valueC, TextView valueD, TextView valueE, TextView valueF, TextView valueG, TextView valueH, TextView valueI) {
        // Generic fields are assigned first, in declaration order. The aliases below read the same
        // parameters, so the order of these two blocks does not matter.
        this.root = root;
        this.dropdownA = dropdownA;
        this.dropdownB = dropdownB;
        this.dropdownC = dropdownC;
        this.bottomNav = bottomNav;
        this.buttonA = buttonA;
        this.textA = textA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.imageButtonA = imageButtonA;
        this.buttonD = buttonD;
        this.buttonE = buttonE;
        this.buttonF = buttonF;
        this.imageButtonB = imageButtonB;
        this.buttonG = buttonG;
        this.textB = textB;
        this.frameA = frameA;
        this.materialButtonA = materialButtonA;
        this.buttonH = buttonH;
        this.buttonI = buttonI;
        this.buttonJ = buttonJ;
        this.frameB = frameB;
        this.frameC = frameC;
        this.frameD = frameD;
        this.buttonK = buttonK;
        this.buttonL = buttonL;
        this.imageButtonC = imageButtonC;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.chipA = chipA;
        this.chipB = chipB;
        this.chipC = chipC;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.inputA = inputA;
        this.inputB = inputB;
        this.editA = editA;
        this.inputC = inputC;
        this.inputD = inputD;
        this.inputE = inputE;
        this.editB = editB;
        this.fab = fab;
        this.gridA = gridA;
        this.gridB = gridB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.layoutE = layoutE;
        this.layoutF = layoutF;
        this.layoutG = layoutG;
        this.layoutH = layoutH;
        this.layoutI = layoutI;
        this.layoutJ = layoutJ;
        this.layoutK = layoutK;
        this.layoutL = layoutL;
        this.layoutM = layoutM;
        this.separator = separator;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.recyclerC = recyclerC;
        this.recyclerD = recyclerD;
        this.recyclerE = recyclerE;
        this.recyclerF = recyclerF;
        this.recyclerG = recyclerG;
        this.shimmerA = shimmerA;
        this.shimmerB = shimmerB;
        this.shimmerC = shimmerC;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.swipeRefresh = swipeRefresh;
        this.inputLayoutA = inputLayoutA;
        this.inputLayoutB = inputLayoutB;
        this.inputLayoutC = inputLayoutC;
        this.inputLayoutD = inputLayoutD;
        this.inputLayoutE = inputLayoutE;
        this.inputLayoutF = inputLayoutF;
        this.inputLayoutG = inputLayoutG;
        this.toolbar = toolbar;
        this.layoutN = layoutN;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.labelO = labelO;
        this.labelP = labelP;
        this.labelQ = labelQ;
        this.labelR = labelR;
        this.labelS = labelS;
        this.labelT = labelT;
        this.labelU = labelU;
        this.labelV = labelV;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.valueG = valueG;
        this.valueH = valueH;
        this.valueI = valueI;
        // The employer dashboard names for the same views.
        this.categoryDropdown = dropdownA;
        this.locationDropdown = dropdownB;
        this.payBasisDropdown = dropdownC;
        this.btnRetry = buttonA;
        this.tvAvatarInitials = textA;
        this.btnJobsPrev = buttonB;
        this.btnJobsNext = buttonC;
        this.btnClearJobSearch = imageButtonA;
        this.btnWorkersPrev = buttonD;
        this.btnWorkersNext = buttonE;
        this.btnPostJob = buttonF;
        this.btnClearWorkerSearch = imageButtonB;
        this.btnMarkAllRead = buttonG;
        this.unreadBadge = textB;
        this.toolbarActionChats = frameA;
        this.postButton = materialButtonA;
        this.btnClearNotifications = buttonH;
        this.btnViewAllWorkers = buttonI;
        this.btnUseLocation = buttonJ;
        this.toolbarActionNotifications = frameB;
        this.toolbarActionProfile = frameC;
        this.toolbarActionMessages = frameD;
        this.btnBrowseWorkers = buttonK;
        this.btnBrowseJobs = buttonL;
        this.btnBackToWorkers = imageButtonC;
        this.tvCompanyName = textC;
        this.tvCredits = textD;
        this.tvRequests = textE;
        this.tvNotifications = textF;
        this.tvRating = textG;
        this.tvApproved = textH;
        this.chipBasisAll = chipA;
        this.chipBasisDaily = chipB;
        this.chipBasisHourly = chipC;
        this.jobChipRow = layoutA;
        this.workerChipRow = layoutB;
        this.inputTitle = inputA;
        this.inputRate = inputB;
        this.jobSearchInput = editA;
        this.inputSlots = inputC;
        this.inputSkills = inputD;
        this.inputDescription = inputE;
        this.workerSearchInput = editB;
        this.jobCategoryGrid = gridA;
        this.workerCategoryGrid = gridB;
        this.dashboardSection = layoutC;
        this.jobsSection = layoutD;
        this.workersSection = layoutE;
        this.workerListSection = layoutF;
        this.myJobsSection = layoutG;
        this.notificationsSection = layoutH;
        this.chatsSection = layoutI;
        this.contentLayout = layoutJ;
        this.errorLayout = layoutK;
        this.jobPagination = layoutL;
        this.workerPagination = layoutM;
        this.vNotificationDot = separator;
        this.featuredList = recyclerA;
        this.rvRequests = recyclerB;
        this.rvJobs = recyclerC;
        this.rvWorkers = recyclerD;
        this.rvMyJobs = recyclerE;
        this.rvNotifications = recyclerF;
        this.rvChats = recyclerG;
        this.shimmerContainer = shimmerA;
        this.shimmerJobs = shimmerB;
        this.featuredShimmer = shimmerC;
        this.spinnerJobSort = spinnerA;
        this.spinnerWorkerSort = spinnerB;
        this.tilTitle = inputLayoutA;
        this.tilCategory = inputLayoutB;
        this.tilLocation = inputLayoutC;
        this.tilRate = inputLayoutD;
        this.tilSlots = inputLayoutE;
        this.tilSkills = inputLayoutF;
        this.tilDescription = inputLayoutG;
        this.toolbarContainer = layoutN;
        this.tvError = labelA;
        this.tvNoRequests = labelB;
        this.notificationsEmpty = labelC;
        this.tvJobsEmpty = labelD;
        this.tvJobCount = labelE;
        this.workersCountText = labelF;
        this.workersEmptyState = labelG;
        this.featuredEmpty = labelH;
        this.chatsEmpty = labelI;
        this.postErrorText = labelJ;
        this.tvJobsFilter = labelK;
        this.tvWorkersFilter = labelL;
        this.tvJobsPage = labelM;
        this.tvWorkersPage = labelN;
        this.tvMyJobsEmpty = labelO;
        this.tvWorkersTitle = labelP;
        this.tvGreeting = labelQ;
        // Only valueA to valueC and valueI get aliases here; valueD to valueH are skipped.
        this.openCount = valueA;
        this.applicantsCount = valueB;
        this.pendingCount = valueC;
        this.tvLastUpdated = valueI;
        // Other names the employer code uses for three of these views.
        this.tvNoNotifications = labelC;
        // NoNotif is a third name for labelC, after notificationsEmpty and tvNoNotifications.
        this.NoNotif = labelC;
        this.inputLocation = dropdownB;
        // workersEmpty and rvWorkers are both recyclerD, the view bind found by the id rvWorkers.
        this.workersEmpty = recyclerD;
    }

    /**
     * Returns the CoordinatorLayout held in root. For a binding made by inflate this is the newly
     * inflated layout, not the parent.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates the dashboard layout and binds it. parent may be null only when attachToParent is
     * false, because addView is called on it otherwise. When parent is non-null but not attached
     * to, it still supplies layout parameters to the inflated root.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so the returned view is the layout's own root,
        // which bind must cast to CoordinatorLayout. With true, LayoutInflater would return parent
        // instead.
        View view = inflater.inflate(R.layout.fragment_employer_dashboard, parent, false);
        // Attaching by hand after inflation keeps the returned root the same whichever way the
        // flag is set.
        if (attachToParent) {
            parent.addView(view);
        }
        // An id missing from the layout surfaces here as the NullPointerException thrown by bind,
        // after the view may already have been added to parent.
        return bind(view);
    }

    /**
     * Looks up every view by its id in fragment_employer_dashboard; a missing one throws and names
     * the id, as generated bindings do.
     */
    public static MainBinding bind(View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed. Each lookup writes it before calling findViewById.
        int id;
        // A labelled block used as a single exit. Any null lookup breaks to the code after the
        // block, and only the final return leaves it normally, so reaching the throw means some
        // view was missing.
        missingId: {
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id. The result goes straight into a typed local, so a view with the right id but
            // an incompatible class throws ClassCastException here instead of reaching the break.
            id = R.id.categoryDropdown;
            AutoCompleteTextView dropdownA = rootView.findViewById(id);
            if (dropdownA == null) {
                break missingId;
            }
            id = R.id.locationDropdown;
            AutoCompleteTextView dropdownB = rootView.findViewById(id);
            if (dropdownB == null) {
                break missingId;
            }
            id = R.id.payBasisDropdown;
            AutoCompleteTextView dropdownC = rootView.findViewById(id);
            if (dropdownC == null) {
                break missingId;
            }
            // Lookup order follows the constructor's parameter order, so the id named in an
            // exception is the first missing one in this sequence. For example, if both btnRetry
            // and tvRating were missing, only btnRetry would be reported.
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = rootView.findViewById(id);
            if (bottomNav == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            Button buttonA = rootView.findViewById(id);
            if (buttonA == null) {
                break missingId;
            }
            id = R.id.tvAvatarInitials;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.btnJobsPrev;
            Button buttonB = rootView.findViewById(id);
            if (buttonB == null) {
                break missingId;
            }
            id = R.id.btnJobsNext;
            Button buttonC = rootView.findViewById(id);
            if (buttonC == null) {
                break missingId;
            }
            id = R.id.btnClearJobSearch;
            ImageButton imageButtonA = rootView.findViewById(id);
            if (imageButtonA == null) {
                break missingId;
            }
            id = R.id.btnWorkersPrev;
            Button buttonD = rootView.findViewById(id);
            if (buttonD == null) {
                break missingId;
            }
            id = R.id.btnWorkersNext;
            Button buttonE = rootView.findViewById(id);
            if (buttonE == null) {
                break missingId;
            }
            id = R.id.btnPostJob;
            Button buttonF = rootView.findViewById(id);
            if (buttonF == null) {
                break missingId;
            }
            id = R.id.btnClearWorkerSearch;
            ImageButton imageButtonB = rootView.findViewById(id);
            if (imageButtonB == null) {
                break missingId;
            }
            id = R.id.btnMarkAllRead;
            Button buttonG = rootView.findViewById(id);
            if (buttonG == null) {
                break missingId;
            }
            id = R.id.unreadBadge;
            TextView textB = rootView.findViewById(id);
            if (textB == null) {
                break missingId;
            }
            // From here the four toolbar action frames are fetched, mixed with postButton and
            // three more buttons. This matches the constructor order of frameA, materialButtonA,
            // buttonH to buttonJ, then frameB to frameD.
            id = R.id.toolbarActionChats;
            FrameLayout frameA = rootView.findViewById(id);
            if (frameA == null) {
                break missingId;
            }
            id = R.id.postButton;
            MaterialButton materialButtonA = rootView.findViewById(id);
            if (materialButtonA == null) {
                break missingId;
            }
            id = R.id.btnClearNotifications;
            Button buttonH = rootView.findViewById(id);
            if (buttonH == null) {
                break missingId;
            }
            id = R.id.btnViewAllWorkers;
            Button buttonI = rootView.findViewById(id);
            if (buttonI == null) {
                break missingId;
            }
            id = R.id.btnUseLocation;
            Button buttonJ = rootView.findViewById(id);
            if (buttonJ == null) {
                break missingId;
            }
            id = R.id.toolbarActionNotifications;
            FrameLayout frameB = rootView.findViewById(id);
            if (frameB == null) {
                break missingId;
            }
            id = R.id.toolbarActionProfile;
            FrameLayout frameC = rootView.findViewById(id);
            if (frameC == null) {
                break missingId;
            }
            id = R.id.toolbarActionMessages;
            FrameLayout frameD = rootView.findViewById(id);
            if (frameD == null) {
                break missingId;
            }
            id = R.id.btnBrowseWorkers;
            Button buttonK = rootView.findViewById(id);
            if (buttonK == null) {
                break missingId;
            }
            id = R.id.btnBrowseJobs;
            Button buttonL = rootView.findViewById(id);
            if (buttonL == null) {
                break missingId;
            }
            id = R.id.btnBackToWorkers;
            ImageButton imageButtonC = rootView.findViewById(id);
            if (imageButtonC == null) {
                break missingId;
            }
            id = R.id.tvCompanyName;
            TextView textC = rootView.findViewById(id);
            if (textC == null) {
                break missingId;
            }
            id = R.id.tvCredits;
            TextView textD = rootView.findViewById(id);
            if (textD == null) {
                break missingId;
            }
            id = R.id.tvRequests;
            TextView textE = rootView.findViewById(id);
            if (textE == null) {
                break missingId;
            }
            id = R.id.tvNotifications;
            TextView textF = rootView.findViewById(id);
            if (textF == null) {
                break missingId;
            }
            id = R.id.tvRating;
            TextView textG = rootView.findViewById(id);
            if (textG == null) {
                break missingId;
            }
            id = R.id.tvApproved;
            TextView textH = rootView.findViewById(id);
            if (textH == null) {
                break missingId;
            }
            id = R.id.chipBasisAll;
            Chip chipA = rootView.findViewById(id);
            if (chipA == null) {
                break missingId;
            }
            id = R.id.chipBasisDaily;
            Chip chipB = rootView.findViewById(id);
            if (chipB == null) {
                break missingId;
            }
            id = R.id.chipBasisHourly;
            Chip chipC = rootView.findViewById(id);
            if (chipC == null) {
                break missingId;
            }
            id = R.id.jobChipRow;
            LinearLayout layoutA = rootView.findViewById(id);
            if (layoutA == null) {
                break missingId;
            }
            id = R.id.workerChipRow;
            LinearLayout layoutB = rootView.findViewById(id);
            if (layoutB == null) {
                break missingId;
            }
            // The search fields are plain EditText while the form inputs around them are
            // TextInputEditText. Each local's declared type must match the view class in the
            // layout, or the assignment throws.
            id = R.id.inputTitle;
            TextInputEditText inputA = rootView.findViewById(id);
            if (inputA == null) {
                break missingId;
            }
            id = R.id.inputRate;
            TextInputEditText inputB = rootView.findViewById(id);
            if (inputB == null) {
                break missingId;
            }
            id = R.id.jobSearchInput;
            EditText editA = rootView.findViewById(id);
            if (editA == null) {
                break missingId;
            }
            id = R.id.inputSlots;
            TextInputEditText inputC = rootView.findViewById(id);
            if (inputC == null) {
                break missingId;
            }
            id = R.id.inputSkills;
            TextInputEditText inputD = rootView.findViewById(id);
            if (inputD == null) {
                break missingId;
            }
            id = R.id.inputDescription;
            TextInputEditText inputE = rootView.findViewById(id);
            if (inputE == null) {
                break missingId;
            }
            id = R.id.workerSearchInput;
            EditText editB = rootView.findViewById(id);
            if (editB == null) {
                break missingId;
            }
            id = R.id.fab;
            ExtendedFloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.jobCategoryGrid;
            GridLayout gridA = rootView.findViewById(id);
            if (gridA == null) {
                break missingId;
            }
            id = R.id.workerCategoryGrid;
            GridLayout gridB = rootView.findViewById(id);
            if (gridB == null) {
                break missingId;
            }
            // Section containers: all eleven LinearLayouts must exist whichever one is shown,
            // because a missing one aborts the whole bind.
            id = R.id.dashboardSection;
            LinearLayout layoutC = rootView.findViewById(id);
            if (layoutC == null) {
                break missingId;
            }
            id = R.id.jobsSection;
            LinearLayout layoutD = rootView.findViewById(id);
            if (layoutD == null) {
                break missingId;
            }
            id = R.id.workersSection;
            LinearLayout layoutE = rootView.findViewById(id);
            if (layoutE == null) {
                break missingId;
            }
            id = R.id.workerListSection;
            LinearLayout layoutF = rootView.findViewById(id);
            if (layoutF == null) {
                break missingId;
            }
            id = R.id.myJobsSection;
            LinearLayout layoutG = rootView.findViewById(id);
            if (layoutG == null) {
                break missingId;
            }
            id = R.id.notificationsSection;
            LinearLayout layoutH = rootView.findViewById(id);
            if (layoutH == null) {
                break missingId;
            }
            id = R.id.chatsSection;
            LinearLayout layoutI = rootView.findViewById(id);
            if (layoutI == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout layoutJ = rootView.findViewById(id);
            if (layoutJ == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            LinearLayout layoutK = rootView.findViewById(id);
            if (layoutK == null) {
                break missingId;
            }
            id = R.id.jobPagination;
            LinearLayout layoutL = rootView.findViewById(id);
            if (layoutL == null) {
                break missingId;
            }
            id = R.id.workerPagination;
            LinearLayout layoutM = rootView.findViewById(id);
            if (layoutM == null) {
                break missingId;
            }
            // The only lookup whose local is plain View, so any view class with the id
            // vNotificationDot passes.
            id = R.id.vNotificationDot;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.featuredList;
            RecyclerView recyclerA = rootView.findViewById(id);
            if (recyclerA == null) {
                break missingId;
            }
            id = R.id.rvRequests;
            RecyclerView recyclerB = rootView.findViewById(id);
            if (recyclerB == null) {
                break missingId;
            }
            id = R.id.rvJobs;
            RecyclerView recyclerC = rootView.findViewById(id);
            if (recyclerC == null) {
                break missingId;
            }
            // rvWorkers fills recyclerD, which the constructor stores as both rvWorkers and
            // workersEmpty.
            id = R.id.rvWorkers;
            RecyclerView recyclerD = rootView.findViewById(id);
            if (recyclerD == null) {
                break missingId;
            }
            id = R.id.rvMyJobs;
            RecyclerView recyclerE = rootView.findViewById(id);
            if (recyclerE == null) {
                break missingId;
            }
            id = R.id.rvNotifications;
            RecyclerView recyclerF = rootView.findViewById(id);
            if (recyclerF == null) {
                break missingId;
            }
            id = R.id.rvChats;
            RecyclerView recyclerG = rootView.findViewById(id);
            if (recyclerG == null) {
                break missingId;
            }
            id = R.id.shimmerContainer;
            ShimmerFrameLayout shimmerA = rootView.findViewById(id);
            if (shimmerA == null) {
                break missingId;
            }
            id = R.id.shimmerJobs;
            ShimmerFrameLayout shimmerB = rootView.findViewById(id);
            if (shimmerB == null) {
                break missingId;
            }
            id = R.id.featuredShimmer;
            ShimmerFrameLayout shimmerC = rootView.findViewById(id);
            if (shimmerC == null) {
                break missingId;
            }
            id = R.id.spinnerJobSort;
            Spinner spinnerA = rootView.findViewById(id);
            if (spinnerA == null) {
                break missingId;
            }
            id = R.id.spinnerWorkerSort;
            Spinner spinnerB = rootView.findViewById(id);
            if (spinnerB == null) {
                break missingId;
            }
            // swipeRefresh, like bottomNav, fab and toolbar, is required but keeps only its
            // generic name.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.tilTitle;
            TextInputLayout inputLayoutA = rootView.findViewById(id);
            if (inputLayoutA == null) {
                break missingId;
            }
            id = R.id.tilCategory;
            TextInputLayout inputLayoutB = rootView.findViewById(id);
            if (inputLayoutB == null) {
                break missingId;
            }
            id = R.id.tilLocation;
            TextInputLayout inputLayoutC = rootView.findViewById(id);
            if (inputLayoutC == null) {
                break missingId;
            }
            id = R.id.tilRate;
            TextInputLayout inputLayoutD = rootView.findViewById(id);
            if (inputLayoutD == null) {
                break missingId;
            }
            id = R.id.tilSlots;
            TextInputLayout inputLayoutE = rootView.findViewById(id);
            if (inputLayoutE == null) {
                break missingId;
            }
            id = R.id.tilSkills;
            TextInputLayout inputLayoutF = rootView.findViewById(id);
            if (inputLayoutF == null) {
                break missingId;
            }
            id = R.id.tilDescription;
            TextInputLayout inputLayoutG = rootView.findViewById(id);
            if (inputLayoutG == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarContainer;
            LinearLayout layoutN = rootView.findViewById(id);
            if (layoutN == null) {
                break missingId;
            }
            id = R.id.tvError;
            TextView labelA = rootView.findViewById(id);
            if (labelA == null) {
                break missingId;
            }
            id = R.id.tvNoRequests;
            TextView labelB = rootView.findViewById(id);
            if (labelB == null) {
                break missingId;
            }
            // notificationsEmpty becomes labelC, the view behind three alias fields.
            id = R.id.notificationsEmpty;
            TextView labelC = rootView.findViewById(id);
            if (labelC == null) {
                break missingId;
            }
            id = R.id.tvJobsEmpty;
            TextView labelD = rootView.findViewById(id);
            if (labelD == null) {
                break missingId;
            }
            id = R.id.tvJobCount;
            TextView labelE = rootView.findViewById(id);
            if (labelE == null) {
                break missingId;
            }
            id = R.id.workersCountText;
            TextView labelF = rootView.findViewById(id);
            if (labelF == null) {
                break missingId;
            }
            id = R.id.workersEmptyState;
            TextView labelG = rootView.findViewById(id);
            if (labelG == null) {
                break missingId;
            }
            id = R.id.featuredEmpty;
            TextView labelH = rootView.findViewById(id);
            if (labelH == null) {
                break missingId;
            }
            id = R.id.chatsEmpty;
            TextView labelI = rootView.findViewById(id);
            if (labelI == null) {
                break missingId;
            }
            id = R.id.postErrorText;
            TextView labelJ = rootView.findViewById(id);
            if (labelJ == null) {
                break missingId;
            }
            id = R.id.tvJobsFilter;
            TextView labelK = rootView.findViewById(id);
            if (labelK == null) {
                break missingId;
            }
            id = R.id.tvWorkersFilter;
            TextView labelL = rootView.findViewById(id);
            if (labelL == null) {
                break missingId;
            }
            id = R.id.tvJobsPage;
            TextView labelM = rootView.findViewById(id);
            if (labelM == null) {
                break missingId;
            }
            id = R.id.tvWorkersPage;
            TextView labelN = rootView.findViewById(id);
            if (labelN == null) {
                break missingId;
            }
            id = R.id.tvMyJobsEmpty;
            TextView labelO = rootView.findViewById(id);
            if (labelO == null) {
                break missingId;
            }
            id = R.id.tvWorkersTitle;
            TextView labelP = rootView.findViewById(id);
            if (labelP == null) {
                break missingId;
            }
            id = R.id.tvGreeting;
            TextView labelQ = rootView.findViewById(id);
            if (labelQ == null) {
                break missingId;
            }
            // The views from tvRequestsTitle to tvChatsTitle are required here, but the
            // constructor gives them no alias. Removing one from the layout still breaks bind even
            // if no code reads it.
            id = R.id.tvRequestsTitle;
            TextView labelR = rootView.findViewById(id);
            if (labelR == null) {
                break missingId;
            }
            id = R.id.tvFeaturedTitle;
            TextView labelS = rootView.findViewById(id);
            if (labelS == null) {
                break missingId;
            }
            id = R.id.tvMyJobsTitle;
            TextView labelT = rootView.findViewById(id);
            if (labelT == null) {
                break missingId;
            }
            id = R.id.tvNotificationsTitle;
            TextView labelU = rootView.findViewById(id);
            if (labelU == null) {
                break missingId;
            }
            id = R.id.tvChatsTitle;
            TextView labelV = rootView.findViewById(id);
            if (labelV == null) {
                break missingId;
            }
            // openCount, applicantsCount and pendingCount fill valueA to valueC. The five lookups
            // after them, tvJobsTitle to tvPendingLabel, fill valueD to valueH, which also have no
            // alias.
            id = R.id.openCount;
            TextView valueA = rootView.findViewById(id);
            if (valueA == null) {
                break missingId;
            }
            id = R.id.applicantsCount;
            TextView valueB = rootView.findViewById(id);
            if (valueB == null) {
                break missingId;
            }
            id = R.id.pendingCount;
            TextView valueC = rootView.findViewById(id);
            if (valueC == null) {
                break missingId;
            }
            id = R.id.tvJobsTitle;
            TextView valueD = rootView.findViewById(id);
            if (valueD == null) {
                break missingId;
            }
            id = R.id.tvPostTitle;
            TextView valueE = rootView.findViewById(id);
            if (valueE == null) {
                break missingId;
            }
            id = R.id.tvOpenLabel;
            TextView valueF = rootView.findViewById(id);
            if (valueF == null) {
                break missingId;
            }
            id = R.id.tvApplicantsLabel;
            TextView valueG = rootView.findViewById(id);
            if (valueG == null) {
                break missingId;
            }
            id = R.id.tvPendingLabel;
            TextView valueH = rootView.findViewById(id);
            if (valueH == null) {
                break missingId;
            }
            // tvLastUpdated is the last lookup; reaching the return below means all 112 views were
            // found.
            id = R.id.tvLastUpdated;
            TextView valueI = rootView.findViewById(id);
            if (valueI == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast of rootView happens last, so a
            // root of the wrong type is reported only after all ids are found. The argument list
            // must stay in constructor order, since most neighbouring arguments share a type.
            return new MainBinding((CoordinatorLayout) rootView, dropdownA, dropdownB, dropdownC, bottomNav, buttonA, textA, buttonB, buttonC, imageButtonA, buttonD, buttonE, buttonF, imageButtonB, buttonG, textB, frameA, materialButtonA, buttonH, buttonI, buttonJ, frameB, frameC, frameD, buttonK, buttonL, imageButtonC, textC, textD, textE, textF, textG, textH, chipA, chipB, chipC, layoutA, layoutB, inputA, inputB, editA, inputC, inputD, inputE, editB, fab, gridA, gridB, layoutC, layoutD, layoutE, layoutF, layoutG, layoutH, layoutI, layoutJ, layoutK, layoutL, layoutM, separator, recyclerA, recyclerB, recyclerC, recyclerD, recyclerE, recyclerF, recyclerG, shimmerA, shimmerB, shimmerC, spinnerA, spinnerB, swipeRefresh, inputLayoutA, inputLayoutB, inputLayoutC, inputLayoutD, inputLayoutE, inputLayoutF, inputLayoutG, toolbar, layoutN, labelA, labelB, labelC, labelD, labelE, labelF, labelG, labelH, labelI, labelJ, labelK, labelL, labelM, labelN, labelO, labelP, labelQ, labelR, labelS, labelT, labelU, labelV, valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI);
        }
        // Runs only after a break, with id holding the failed lookup. getResourceName turns it
        // into the package:type/entry name, for example one ending in id/btnRetry, and itself
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name, so it identifies exactly
        // which layout id was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
