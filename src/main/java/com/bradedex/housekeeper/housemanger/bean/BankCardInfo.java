/*
 * Empty package-private class with no fields or methods, visible only within this package.
 */
package com.bradedex.housekeeper.housemanger.bean;

class BankCardInfo {
}
