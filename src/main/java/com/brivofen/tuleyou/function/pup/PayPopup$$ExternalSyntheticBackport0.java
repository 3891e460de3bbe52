/*
 * Declares an empty final class with no fields or methods.
 */
package com.brivofen.tuleyou.function.pup;

public final class PayPopup$$ExternalSyntheticBackport0
{
}
