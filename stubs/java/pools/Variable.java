package pools;

/**
 * constraintlayout-core's SolverVariable, which has no public constructor; PermissionHelper only
 * makes an empty array of it.
 */
public final class Variable {
}
