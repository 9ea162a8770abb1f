/*
 * Fixed integer IDs for data-binding variables, with _all as zero.
 */
package solbevel.solution;

public class BR {
  public static final int _all = 0;

  public static final int isPayProblem = 1;

  public static final int registerViewModel = 2;
}
