package com.dorvodex.covert.CovertMods.Suspicion;

import java.util.ArrayList;
import java.util.List;

/**
 * Suspicion tracker state: the selected tab row and the UUIDs marked suspect or innocent.
 */
public class SusMod {
    public static int tabLocation = 0;
    public static List<String> SusList = new ArrayList<>();
    public static List<String> InnoList = new ArrayList<>();
}
