package app.binding;

import android.view.View;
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

/**
 * Holds one final reference per view. Every field keeps its concrete widget type except separator,
 * which is plain View.
 */
public final class MainBinding {
    public final CoordinatorLayout root;
    /**
     * The three dropdowns differ only by their suffix letter, so code must not rely on the letters
     * to tell them apart.
     */
    public final AutoCompleteTextView dropdownA;
    public final AutoCompleteTextView dropdownB;
    public final AutoCompleteTextView dropdownC;
    public final BottomNavigationView bottomNav;
    public final Button buttonA;
    public final TextView textA;
    public final Button buttonB;
    public final Button buttonC;
    public final ImageButton imageButtonA;
    public final Button buttonD;
    public final Button buttonE;
    public final Button buttonF;
    public final ImageButton imageButtonB;
    public final Button buttonG;
    public final TextView textB;
    public final FrameLayout frameA;
    /**
     * materialButtonA is the only MaterialButton. All other buttons are typed as the platform
     * Button or ImageButton.
     */
    public final MaterialButton materialButtonA;
    public final Button buttonH;
    public final Button buttonI;
    public final Button buttonJ;
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final FrameLayout frameD;
    public final Button buttonK;
    public final Button buttonL;
    public final ImageButton imageButtonC;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final Chip chipA;
    public final Chip chipB;
    public final Chip chipC;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    /**
     * TextInputEditText and plain EditText fields are interleaved. editA and editB lack the
     * Material input type, so code written for inputA to inputE may not apply to them.
     */
    public final TextInputEditText inputA;
    public final TextInputEditText inputB;
    public final EditText editA;
    public final TextInputEditText inputC;
    public final TextInputEditText inputD;
    public final TextInputEditText inputE;
    public final EditText editB;
    /**
     * The only floating action button here is the extended variant.
     */
    public final ExtendedFloatingActionButton fab;
    public final GridLayout gridA;
    public final GridLayout gridB;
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
    public final View separator;
    /**
     * Seven RecyclerViews, recyclerA to recyclerG. Each needs its own adapter and layout manager
     * before it shows any items.
     */
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final RecyclerView recyclerC;
    public final RecyclerView recyclerD;
    public final RecyclerView recyclerE;
    public final RecyclerView recyclerF;
    public final RecyclerView recyclerG;
    /**
     * The shimmer containers come from the Facebook shimmer library, not the platform.
     */
    public final ShimmerFrameLayout shimmerA;
    public final ShimmerFrameLayout shimmerB;
    public final ShimmerFrameLayout shimmerC;
    public final Spinner spinnerA;
    public final Spinner spinnerB;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Seven TextInputLayout fields, A to G. No field records which input each one wraps.
     */
    public final TextInputLayout inputLayoutA;
    public final TextInputLayout inputLayoutB;
    public final TextInputLayout inputLayoutC;
    public final TextInputLayout inputLayoutD;
    public final TextInputLayout inputLayoutE;
    public final TextInputLayout inputLayoutF;
    public final TextInputLayout inputLayoutG;
    public final MaterialToolbar toolbar;
    public final LinearLayout layoutN;
    /**
     * There are 22 labels, A to V, and 9 values, A to I. Because the counts differ, a matching
     * letter cannot pair each label with a value.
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
    public final TextView labelR;
    public final TextView labelS;
    public final TextView labelT;
    public final TextView labelU;
    public final TextView labelV;
    public final TextView valueA;
    public final TextView valueB;
    public final TextView valueC;
    public final TextView valueD;
    public final TextView valueE;
    public final TextView valueF;
    public final TextView valueG;
    public final TextView valueH;
    public final TextView valueI;

    /**
     * Every argument is assigned one to one, in declaration order, with no checks. A null argument
     * leaves a null field. Long runs of same-typed parameters mean a swapped pair compiles
     * silently and binds the wrong view.
     */
    public MainBinding(CoordinatorLayout root, AutoCompleteTextView dropdownA, AutoCompleteTextView dropdownB, AutoCompleteTextView dropdownC, BottomNavigationView bottomNav, Button buttonA, TextView textA, Button buttonB, Button buttonC, ImageButton imageButtonA, Button buttonD, Button buttonE, Button buttonF, ImageButton imageButtonB, Button buttonG, TextView textB, FrameLayout frameA, MaterialButton materialButtonA, Button buttonH, Button buttonI, Button buttonJ, FrameLayout frameB, FrameLayout frameC, FrameLayout frameD, Button buttonK, Button buttonL, ImageButton imageButtonC, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, Chip chipA, Chip chipB, Chip chipC, LinearLayout layoutA, LinearLayout layoutB, TextInputEditText inputA, TextInputEditText inputB, EditText editA, TextInputEditText inputC, TextInputEditText inputD, TextInputEditText inputE, EditText editB, ExtendedFloatingActionButton fab, GridLayout gridA, GridLayout gridB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG, LinearLayout layoutH, LinearLayout layoutI, LinearLayout layoutJ, LinearLayout layoutK, LinearLayout layoutL, LinearLayout layoutM, View separator, RecyclerView recyclerA, RecyclerView recyclerB, RecyclerView recyclerC, RecyclerView recyclerD, RecyclerView recyclerE, RecyclerView recyclerF, RecyclerView recyclerG, ShimmerFrameLayout shimmerA, ShimmerFrameLayout shimmerB, ShimmerFrameLayout shimmerC, Spinner spinnerA, Spinner spinnerB, SwipeRefreshLayout swipeRefresh, TextInputLayout inputLayoutA, TextInputLayout inputLayoutB, TextInputLayout inputLayoutC, TextInputLayout inputLayoutD, TextInputLayout inputLayoutE, TextInputLayout inputLayoutF, TextInputLayout inputLayoutG, MaterialToolbar toolbar, LinearLayout layoutN, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, TextView labelG, TextView labelH, TextView labelI, TextView labelJ, TextView labelK, TextView labelL, TextView labelM, TextView labelN, TextView labelO, TextView labelP, TextView labelQ, TextView labelR, TextView labelS, TextView labelT, TextView labelU, TextView labelV, TextView valueA, TextView valueB, TextView valueC, TextView valueD, TextView valueE, TextView valueF, TextView valueG, TextView valueH, TextView valueI) {
        // Unlike bindings that drop their root, this one keeps it, typed as CoordinatorLayout.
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
    }
}
