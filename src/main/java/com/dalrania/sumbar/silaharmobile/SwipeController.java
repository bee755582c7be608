package com.dalrania.sumbar.silaharmobile;

/**
 * Held by SemuaKegiatanAdapter as a field; no swipe action is wired to the list.
 */
public class SwipeController {
}
