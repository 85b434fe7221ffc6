/*
 * Declares an empty interface with no methods or constants.
 */
package com.bn.ddcx.android.MyObservable;

public interface PersonalProtocol {
}
