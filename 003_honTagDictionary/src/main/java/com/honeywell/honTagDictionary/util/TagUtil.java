package com.honeywell.honTagDictionary.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.sys.BFacets;

/**
 * Utility class that provides methods to lookup map result and
 * find the equipment type
 */
public class TagUtil
{
    /**
     * Logger used for logging exceptions and errors in this class.
     */
    private static final Logger logger = Logger.getLogger("honTagDictionary");

    /**
     * Converts BFacets of equipment types into a map to provide text-based search option
     * The map will have search text as key and facets key (equipment type) as value
     *
     * @param equipmentFacets Facet containing equipment types with facet key as equipment type and value
     *                        as search text
     * @return Map with search text as key and facets key (equipment type) as value
     */
    public static Map<String, String> lookupTableResult(BFacets equipmentFacets)
    {
        // Returned even on failure, so callers get an empty or partial map rather than null.
        Map<String, String> equipmentMap = new HashMap<>();
        try
        {
            String[] facetKeys = equipmentFacets.list();
            for (int i = 0; i < facetKeys.length; i++)
            {
                // Skips facet keys whose search text is blank so they add no entries.
                if (equipmentFacets.gets(facetKeys[i], null).trim().length() == 0)
                {
                    continue;
                }

                // Each comma-separated phrase becomes its own key. A phrase listed under two facet
                // keys maps to the key processed last, and phrases are trimmed of their
                // surrounding spaces before use as a key.
                for (String text_to_search : equipmentFacets.gets(facetKeys[i], null).split(","))
                {
                    if (text_to_search.trim().length() == 0)
                    {
                        continue;
                    }
                    equipmentMap.put(text_to_search.trim(), facetKeys[i]);
                }
            }
        }
        catch (Exception e)
        {
            // A null facets argument or a non-string facet value ends up here and is logged only
            // at FINEST.
            logger.log(Level.FINEST, "Error while converting equipment type facets to map.", e);
        }
        return equipmentMap;
    }

    /**
     * Finds the equipment type by searching the lookup table based on the specified equipment name.
     * Search words are lowercased before matching against the equipment name.
     * The associated equipment type value is returned for the words that qualify more than 60% on search
     *
     * @param equipmentLookupMap Equipment lookup table
     * @param equipmentName         Equipment name interested in finding
     * @return Associated equipment type for given equipment name
     */
    public static String findEquipmentType(Map<String, String> equipmentLookupMap, String equipmentName)
    {
        String equipmentType = null;
        try
        {
            List<String> searchStrings = new ArrayList<>(equipmentLookupMap.keySet());
            // Sorting fixes the scan order, and ties on word count keep the first phrase in this
            // order because the comparison is strictly greater.
            searchStrings.sort(String::compareToIgnoreCase);

            int max = 0;
            int count;
            for (String searchText : searchStrings)
            {
                count = 0;
                String[] textArr = searchText.split(" ");
                for (String text : textArr)
                {
                    // Only the search word is lowercased, so a mixed-case equipment name matches
                    // only its lowercase parts. An empty word, as from a double space, always
                    // matches.
                    if (Objects.nonNull(text) && equipmentName.contains(text.trim()
                                                                     .toLowerCase(Locale.getDefault())))
                    {
                        count++;
                    }
                }

                // Example: "supply air fan" against "ahu supply fan" matches 2 of 3 words (66.7%),
                // so it qualifies; 3 of 5 (60%) does not.
                if (isOverSixtyPercent(count, textArr.length) && count > max)
                {
                    max = count;
                    equipmentType = equipmentLookupMap.get(searchText);
                }
            }
        }
        catch (Exception e)
        {
            // A null map or null equipment name is caught here and null is returned.
            logger.log(Level.FINEST, String.format("Error while finding equipment type for equipment name: %s",
                    equipmentName), e);
        }

        return equipmentType;
    }

    /**
     * Helper method for {@link TagUtil#findEquipmentType(Map, String)} to check if the search words
     * satisfy the condition to qualify a search of being > 60%
     *
     * @param countOfValidWords  value to be checked
     * @param totalCountOfwords total count of search strings (terms for query)
     * @return boolean if the search > 60% the value to be checked
     * for 3 out of 4 search words, value (75) will qualify > (0.6 * 4 = 2.4), hence will yield true
     * for 2 out of 4 search words, value (50) will not qualify > (0.6 * 4 = 2.4), hence will yield false
     */
    private static boolean isOverSixtyPercent(float countOfValidWords, float totalCountOfwords)
    {
        // Float division, so counts are not truncated. The total is at least 1 because split
        // always returns at least one element.
        float percentage = ((countOfValidWords / totalCountOfwords) * 100);
        return (percentage > 60);
    }
}
