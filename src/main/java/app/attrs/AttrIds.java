/*
 * Two public static int arrays of resource identifiers, named as state and style attribute sets.
 */
package app.attrs;

public abstract class AttrIds {
  public static final int[] stateIds = {2130903683, 2130904151};
  public static final int[] styleIds = {
    16842931,
    2130903696,
    2130903697,
    2130903698,
    2130903747,
    2130903757,
    2130903758
  };
}
