package com.gardanex.math;

import com.gardanex.util.ISortable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Provides common algorithms used in signal processing.
 */
public class Algorithms
{   
// ---------------------------------------------------------- Private Constructor
    private Algorithms ()
    { }
    
// ---------------------------------------------------------- Public Methods
    
    /**
     * Returns a sorted list of values from 'indata'.  QuickSort algorithm
     * @param indata - data list to sort.
     * @throw IllegalArgumentException
     * @return data    - the sorted list.
     */
    public static int[] quickSort (int[] indata)
        throws IllegalArgumentException
    {
        return quickSort (indata, "ASCEND");
    }

    /**
     * Returns a sorted copy of the list.  QuickSort algorithm
     * @param indata- data list to sort.
     * @param order- sort order: "ASCEND" or "DESCEND"
     * @throw IllegalArgumentException
     * @return data    - the sorted list.
     */
    public static int[] quickSort (int[] indata, String order)
        throws IllegalArgumentException
    {
        if (indata == null)
            throw new IllegalArgumentException ("Algorithms::quickSort - null data list");
        
        // Sorting works on a copy; the input array is left unchanged.
        int[] data = indata.clone();
        boolean ascend_sort = true;
        // Only the exact string "DESCEND" reverses the order; null and every other value sort
        // ascending.
        if (order != null && order.compareTo("DESCEND") == 0)
            ascend_sort = false;
        
        int M = 12;
        int n = data.length;
        int s = 0;

        int[] stack_l = new int[indata.length + 1];
        int[] stack_r = new int[indata.length + 1];

        stack_l[s] = 0;
        stack_r[s] = n - 1;
        // The empty case returns only after the stack is seeded, so data[-1] is never read.
        if (n == 0)
            return (data);

        // An explicit stack of (l, r) ranges replaces recursion. The loop ends when no range is
        // left on the stack.
        do {
            int l = stack_l[s];
            int r = stack_r[s];
            s--;
            do {
                int i = l;
                int j = r;
                // The pivot value is copied into x, so swaps that move the middle element do not
                // change the comparisons. Each scan stops on an element equal to x, which keeps i
                // and j inside the region without a bounds test.
                int mid = (l + r) / 2;
                int x = data[mid];
                do {
                    if (ascend_sort) {
                        while (data[i] < x)
                            i++;
                        while (x < data[j])
                            j--;
                    } else {
                        while (data[i] > x)
                            i++;
                        while (x > data[j])
                            j--;
                    }
                    // Equal keys are swapped as well, so equal elements can change their relative
                    // order; the sort is not stable.
                    if (i <= j) 
                    {
                       int w = data[i];
                       data[i] = data[j];
                       data[j] = w;
                       i++;
                       j--;
                    }
                } while (i <= j);

                /* push the right subregion on the stack */
                if (i < r) 
                {
                    s++;
                    stack_l[s] = i;
                    stack_r[s] = r;
                }
                r = j;

            } while (l < r);

        } while (s >= 0);
        
        stack_l = null;
        stack_r = null;

        return (data);
    }   // end quickSort ()
    
    /**
     * Sorts the rows of the matrix by their entry in column keyi.
     *
     * @param indata - matrix data.
     * @param keyi   - key index to sort on
     * @throw IllegalArgumentException
     * @return data   - matrix sorted by the keyi column
     */
    public static int[][] quickSort (final int[][] indata, int keyi)
        throws IllegalArgumentException
    {
        return quickSort (indata, keyi, "ASCEND");
    }
    
    /**
     * Sorts the rows of the matrix by their entry in column keyi.
     *
     * @param indata - matrix data.
     * @param keyi   - key index to sort on
     * @param order  - sort order
     * @throw IllegalArgumentException
     * @return data   - matrix sorted by the keyi column
     */
    public static int[][] quickSort (final int[][] indata, int keyi, String order)
        throws IllegalArgumentException
    {
        if (indata == null)
            throw new IllegalArgumentException ("Algorithms::quickSort - null data list");
        
        // This copies only the outer array. Rows that are never swapped still point at the input's
        // rows; swapped rows are replaced by copies.
        int[][] data = indata.clone();
        boolean ascend_sort = true;
        if (order != null && order.compareTo("DESCEND") == 0)
            ascend_sort = false;

        int M = 12;
        int n = data.length;
        int s = 0;

        int[] stack_l = new int[indata.length + 1];
        int[] stack_r = new int[indata.length + 1];

        stack_l[s] = 0;
        stack_r[s] = n - 1;
        if (n == 0)
            return (data);

        do {
            int l = stack_l[s];
            int r = stack_r[s];

            s--;
            do {
                int i = l;
                int j = r;
                int mid = (l + r) / 2;
                // Every row that is compared must have an entry at keyi, or
                // ArrayIndexOutOfBoundsException is thrown.
                int x = data[mid][keyi];

                do {
                    if (ascend_sort) {
                        while (data[i][keyi] < x)
                            i++;
                        while (x < data[j][keyi])
                            j--;
                    } else {
                        while (data[i][keyi] > x)
                            i++;
                        while (x > data[j][keyi])
                            j--;
                    }

                    if (i <= j) {
                        int[] w = data[i].clone();
                        data[i] = data[j].clone();
                        data[j] = w.clone();
                        i++;
                        j--;
                    }
                } while (i <= j);

                /* push the right subregion on the stack */

                if (i < r) {
                    s++;
                    stack_l[s] = i;
                    stack_r[s] = r;
                }
                r = j;

            } while (l < r);

        } while (s >= 0);

        int[] w = null;
        stack_l = null;
        stack_r = null;

        return (data);
    } // end quickSort()
    
    /**
     * Sorts the list by the members' values.
     * @param indata - vector data of ISortable members
     * @throw IllegalArgumentException
     * @return data sorted by value
     */
    public static List<ISortable> quickSort (final List<ISortable> indata)
        throws IllegalArgumentException
    {
        return quickSort (indata, "ASCEND");
    }
    
    /**
     * Sorts the list by the members' values.
     * 
     * @param sortable_elements - vector data of ISortable members
     * @param order - sort order "ASCEND" or "DESCEND"
     * @throw IllegalArgumentException
     * @return data sorted by value
     */
    public static List<ISortable> quickSort (final List<ISortable> sortable_elements, String order)
        throws IllegalArgumentException
    {
        if (sortable_elements == null)
            throw new IllegalArgumentException ("Algorithms::quickSort - null data list");
        
        // Copying into an ArrayList keeps the caller's list unchanged and makes the index-based
        // get and set below constant time. The elements themselves are shared, not copied.
        List<ISortable> data = new ArrayList<ISortable>(sortable_elements.size());
        for (int i=0; i<sortable_elements.size(); i++)
            data.add(sortable_elements.get(i));
        
        boolean ascend_sort = true;
        if (order != null && order.compareTo("DESCEND") == 0)
            ascend_sort = false;

        int M = 128;
        int n = data.size();
        int s = 0;

        int[] stack_l = new int[n + 1];
        int[] stack_r = new int[n + 1];

        stack_l[s] = 0;
        stack_r[s] = n - 1;
        if (n == 0)
            return (data);

        do 
        {
            int l = stack_l[s];
            int r = stack_r[s];

            s--;
            do 
            {
                int i = l;
                int j = r;
                int mid = (l + r) / 2;
                // Ordering uses only getValue() as an int; elements with equal values may end up
                // in either order.
                int x = data.get(mid).getValue();

                do 
                {
                    if (ascend_sort) 
                    {
                        while (data.get(i).getValue() < x)
                            i++;
                        while (x < data.get(j).getValue())
                            j--;
                    } else 
                    {
                        while (data.get(i).getValue() > x)
                            i++;
                        while (x > data.get(j).getValue())
                            j--;
                    }

                    if (i <= j) 
                    {
                        ISortable w = data.get(i);
                        data.set(i, data.get(j));
                        data.set(j, w);
                        i++;
                        j--;
                    }
                } while (i <= j);

                /* push the right subregion on the stack */
                if (i < r) 
                {
                    s++;
                    stack_l[s] = i;
                    stack_r[s] = r;
                }
                r = j;
            } while (l < r);

        } while (s >= 0);

        stack_l = null;
        stack_r = null;

        return (data);
    } // end quickSort()

    /***************************************************************************
     * quickFind <br>
     * Returns an array with values > and < to the value at k.  Values are
     * the same found at k.  Note: This is <u>NOT</u> a complete sort of 
     * the list "A"!
     * <p>It is the int algorithm.</p>
     * @param data     - data to sort
     * @param k        - the 'kth' quickfind value
     * @return the permuted list array
     ***************************************************************************
     */
    public static int[] findKSort (int[] data, int k)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        if (data == null)
            throw new IllegalArgumentException ("Algorithms::findKSort - null data list");

        if (k < 0 || k >= data.length)
            throw new IndexOutOfBoundsException ("Algorithms::findKSort - K index out of bounds " + k);
        
        // The caller's array is left as it was; only the copy is permuted.
        int[] a = data.clone();
        
        // The range check above already excludes any bad k, so only a length below 2 returns here,
        // as an unchanged copy.
        if (k > a.length || k < 0 || a.length < 2)
            return (a);
        
        int l = 0;
        int r = a.length - 1;

        while (l < r) 
        {
            // Hoare selection. On return a[k] holds the value a full sort would put at k, with no
            // larger value to its left and no smaller value to its right. For {5,1,4,2,3} and k =
            // 2, a[2] ends as 3.
            int x = a[k];
            int i = l;
            int j = r;
            do 
            {
                while ((a[i] < x) && (i < a.length))
                    i++;
                while (x < a[j] && (j >= 0))
                    j--;

                if (i <= j) 
                {
                    int w = a[i];
                    a[i] = a[j];
                    a[j] = w;
                    i++;
                    j--;
                }
            } while (i <= j);

            // Narrow to the side that still contains k. When j < k < i, both bounds move, l passes
            // r, and the loop ends with a[k] in place.
            if (j < k)
                l = i;
            if (k < i)
                r = j;
        }

        return (a);
    } // end findKSort()

    /***************************************************************************
     * quickFind <br>
     * Returns an array with values > and < to the value at k.  Values are
     * the same found at k.  Note: This is <u>NOT</u> a complete sort of 
     * the list "A"!
     * <p>It is the double algorithm.</p>
     * @param data     - data to sort
     * @param k        - the 'kth' quickfind value
     * @return the permuted list array
     ***************************************************************************
     */
    public static double[] findKSort (double[] data, int k)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        if (data == null)
            throw new IllegalArgumentException ("Algorithms::findKSort - null data list");

        if (k < 0 || k >= data.length)
            throw new IndexOutOfBoundsException ("Algorithms::findKSort - K index out of bounds " + k);
        
        double[] a = data.clone();
        // The range check above already excludes any bad k, so only a length below 2 returns here,
        // as an unchanged copy.
        if (k > a.length || k < 0 || a.length < 2)
            return (a);

        int l = 0;
        int r = a.length - 1;

        while (l < r) 
        {
            double x = a[k];
            int i = l;
            int j = r;
            do 
            {
                while ((a[i] < x) && (i < a.length))
                    i++;
                while ((x < a[j]) && (j >= 0))
                    j--;

                if (i <= j) 
                {
                    double w = a[i];
                    a[i] = a[j];
                    a[j] = w;
                    i++;
                    j--;
                }
            } while (i <= j);

            if (j < k)
                l = i;
            if (k < i)
                r = j;
        }
        return (a);
    } // end findKSort()

    /**
     * This is the findKthMember algorithm that finds the 'kth' value in a list. 
     * 
     * <p>It is the int algorithm.<p>
     * @param a   - data to sort
     * @param k   - sort size
     * @throw IllegalArgumentException
     * @throw IndexOutOfBoundsException
     * @return the ordered 'kth' value.
     */
    public static int findKthMember (int[] a, int k)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        if (a == null)
            throw new IllegalArgumentException ("Algorithms::findKthMember - null data list");
        
        // The values are widened into a new array, so the caller's int array is not permuted.
        // Rounding back is exact because every int is representable as a double.
        double[] ddata = new double[a.length];
        for (int i=0; i<a.length; i++)
            ddata[i] = (double) a[i];
        
        return ((int) Math.round(findKthMember (ddata, k)));
    }
    
    /**
     * This is the findKthMember algorithm that finds the 'kth' value in a list. 
     * 
     * <p>It is the double algorithm.<p>
     * <p>Note: the data array is permuted.</p>
     * 
     * @param a -- data to sort
     * @param k -- sort size
     * @throw IllegalArgumentException
     * @throw IndexOutOfBoundsException
     * @return the ordered 'kth' value.
     */
    public static double findKthMember (double[] a, int k)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        if (a == null)
            throw new IllegalArgumentException ("Algorithms::findKthMember - null data list");
        
        if (k < 0 || k >= a.length)
            throw new IndexOutOfBoundsException ("Algorithms::findKthMember - K index out of bounds " + k);
        
        if (k > a.length || k < 0 || a.length < 2)
            return (0);

        int l = 0;
        int r = a.length - 1;

        while (l < r) 
        {
            // Same selection as findKSort, but done in place on the caller's array.
            double x = a[k];
            int i = l;
            int j = r;
            do 
            {
                while ((a[i] < x) && (i < a.length))
                    i++;
                while ((x < a[j]) && (j >= 0))
                    j--;

                if (i <= j) 
                {
                    double w = a[i];
                    a[i] = a[j];
                    a[j] = w;
                    i++;
                    j--;
                }
            } while (i <= j);

            if (j < k)
                l = i;
            if (k < i)
                r = j;
        }
        return (a[k]);
    } // end findKthMember()

    /**
     * This algorithm finds the Average of the trimmed signal magnitude.
     *
     * @param list       - data list
     * @param trim_level - percent of list to trim down to (then trimmed in half).
     * @return the calculated ATM average
     * @throws IllegalArgumentException
     */
    public static int AtmAverage (int[] list, int trim_level)
      throws IllegalArgumentException
    {
        // Out-of-range trim levels fall back to the median
        if (trim_level <= 0 || trim_level >= 100)
        {
            return (MathFunctions.getMedian (list));
        }
        
        // Each end gets half the level, truncated. 40 trims 20 percent off each end, and 25 trims
        // 12 off each end.
        return (AtmAverage (list, trim_level/2, trim_level/2));
    }
    
    /**
     * This algorithm finds the Average of the trimmed signal magnitude.
     *
     * @param list     - data list
     * @param trim_lo  - percent of list to trim off bottom
     * @param trim_hi  - percent of list to trim off top
     * @return the calculated ATM average
     * @throws IllegalArgumentException
     */
    public static int AtmAverage (int[] list, int trim_lo, int trim_hi)
      throws IllegalArgumentException
    { 
        // An empty list fails with IndexOutOfBoundsException from findKSort, because no k is valid
        // for length 0.
        if (list == null)
            throw new IllegalArgumentException ("Algorithms::AtmAverage - null list data");
        
        if (list.length == 1)
            return (list[0]);

        int sum_l50 = 0;
        int sum_u50 = 0;
        int mean_l50 = 0;
        int mean_u50 = 0;
        int sum_x = 0;

        int idx_l50 = list.length / 2;
        // findKSort works on a copy, so the caller's array is never reordered; only the local
        // reference changes. After the partition the first idx_l50 entries hold the lower half of
        // the values, so no full sort is needed.
        list = findKSort(list, idx_l50);

        for (int i=0; i<idx_l50; i++)
        {
            sum_l50 += list[i];
        }
        // idx_l50 is at least 1 once length >= 2, so this division is never by zero. The integer
        // mean truncates.
        mean_l50 = sum_l50 / idx_l50;

        for (int i=idx_l50; i<list.length; i++)
        {
            sum_u50 += list[i];
        }
        mean_u50 = sum_u50 / (list.length - idx_l50);

        // Lists shorter than 7 never reach the trimming below. Even-length lists return the upper
        // middle value, e.g. index 3 of a 6-value list.
        if (mean_l50 == mean_u50 || list.length < 7)
        {
            return (list[idx_l50]); 
        }

        // Zero median special condition
        if (mean_l50 == 0)
        {
            return ((sum_l50 + sum_u50)/list.length);
        }

        // The lower bound is round(n*trim_lo/100), raised to at least 1 so the smallest value is
        // always left out. For n = 10 and trim_lo = 20 the sum starts at index 2.
        int idx_l20 = (int)Math.round((double)list.length * trim_lo / 100.0);
        if (idx_l20 <= 0)
            idx_l20 = 1;
        list = findKSort(list, idx_l20);

        // The upper bound is round(n - 1 - n*trim_hi/100). For n = 10 and trim_hi = 20 that is 7,
        // so with idx_l20 = 2 the sum covers indices 2..7 and divides by 6.
        int idx_u20 = (int)Math.round((list.length - 1.0) - (double)list.length * trim_hi / 100.0);
        // Only a negative trim_hi can push the upper bound to n or beyond; it is then pulled back
        // to n-2.
        if (idx_u20 >= list.length)
            idx_u20 = list.length-2;
        list = findKSort(list, idx_u20);

        for (int i=idx_l20; i<=idx_u20; i++)
        {
            sum_x += list[i];
        }
        // The integer average truncates toward zero.
        return (sum_x / (idx_u20-idx_l20+1));
    }
    
    //--------------------------------------------------------------------------

    /**
     * This algorithm finds the Average of the trimmed signal magnitude.
     *
     * @param list       - data list
     * @param trim_level - percent of list to trim down to (then trimmed in half).
     * @return the calculated ATM average
     * @throws IllegalArgumentException
     */
    public static double AtmAverage (double[] list, int trim_level)
      throws IllegalArgumentException
    {
        // Out-of-range trim levels fall back to the median
        if (trim_level <= 0 || trim_level >= 100)
        {
            return (MathFunctions.getMedian (list));
        }
        
        // Each end gets half the level, truncated. 40 trims 20 percent off each end, and 25 trims
        // 12 off each end.
        return (AtmAverage (list, trim_level/2, trim_level/2));
    }
    
    /**
     * This algorithm finds the Average of the trimmed signal magnitude.
     *
     * @param list     - data list
     * @param trim_lo  - percent of list to trim off bottom
     * @param trim_hi  - percent of list to trim off top
     * @return the calculated ATM average
     * @throws IllegalArgumentException
     */
    public static double AtmAverage (double[] list, int trim_lo, int trim_hi)
      throws IllegalArgumentException
    {   
        // Same steps as the int version, but the means and result are not truncated. An empty list
        // fails with IndexOutOfBoundsException from findKSort.
        if (list == null)
            throw new IllegalArgumentException ("Algorithms::AtmAverage - null list data");
        
        if (list.length == 1)
            return (list[0]);
        
        double sum_l50 = 0.0;
        double sum_u50 = 0.0;
        double mean_l50 = 0.0;
        double mean_u50 = 0.0;
        double sum_x = 0.0;

        int idx_l50 = list.length / 2;
        list = findKSort(list, idx_l50);

        for (int i=0; i<idx_l50; i++)
        {
            sum_l50 += list[i];
        }
        mean_l50 = sum_l50 / (double)idx_l50;

        for (int i=idx_l50; i<list.length; i++)
        {
            sum_u50 += list[i];
        }
        mean_u50 = sum_u50 / (double)(list.length - idx_l50);

        // equal halves or a short list: return the 'median' center value
        if (mean_l50 == mean_u50 || list.length < 7)
        {
            return (list[idx_l50]); 
        }

        // Zero median special condition
        if (mean_l50 == 0.0)
        {
            return ((sum_l50 + sum_u50)/(double)list.length);
        }

        int idx_l20 = (int)Math.round((double)list.length * trim_lo / 100.0);
        if (idx_l20 <= 0)
            idx_l20 = 1;
        list = findKSort(list, idx_l20);

        int idx_u20 = (int)Math.round((list.length - 1.0) - (double)list.length * trim_hi / 100.0);
        if (idx_u20 >= list.length)
            idx_u20 = list.length-2;
        list = findKSort(list, idx_u20);

        for (int i=idx_l20; i<=idx_u20; i++)
        {
            sum_x += list[i];
        }

        return ((double)sum_x / (double)(idx_u20-idx_l20+1));
    }

    /**
     * This algorithm finds the Average of the trimmed signal distributions.
     *
     * @param list     - data list
     * @param trim_lo  - percent of list to trim off bottom
     * @param trim_hi  - percent of list to trim off top
     * @return the calculated ATM distribution
     * @throws IllegalArgumentException
     */
    public static double[] AtmDistribution (double[] list, int trim_lo, int trim_hi)
      throws IllegalArgumentException
    {   
        // An empty list fails with IndexOutOfBoundsException from findKSort, because no k is valid
        // for length 0.
        if (list == null)
            throw new IllegalArgumentException ("Algorithms::AtmDistribution - null list data");
        
        // A single value returns three zeros rather than statistics of that value.
        if (list.length == 1)
            return (new double[3]);
        
        double sum_l50 = 0.0;
        double sum_u50 = 0.0;
        double mean_l50 = 0.0;
        double mean_u50 = 0.0;
        double sum_x = 0.0;

        int idx_l50 = list.length / 2;
        list = findKSort(list, idx_l50);

        for (int i=0; i<idx_l50; i++)
        {
            sum_l50 += list[i];
        }
        mean_l50 = sum_l50 / (double)idx_l50;

        for (int i=idx_l50; i<list.length; i++)
        {
            sum_u50 += list[i];
        }
        mean_u50 = sum_u50 / (double)(list.length - idx_l50);

        // Unlike AtmAverage, these bounds truncate instead of rounding. For n = 10 and trim_lo =
        // 25 this gives 2, where AtmAverage's Math.round(2.5) gives 3.
        int idx_l20 = list.length * trim_lo / 100;
        if (idx_l20 <= 0)
            idx_l20 = 1;
        list = findKSort(list, idx_l20);

        int idx_u20 = list.length - 1 - list.length * trim_hi / 100;
        if (idx_u20 >= list.length)
            idx_u20 = list.length-2;
        list = findKSort(list, idx_u20);

        for (int i=idx_l20; i<=idx_u20; i++)
        {
            sum_x += list[i];
        }
        
        // [0] is the lower-half mean, [1] is the upper-half mean including the middle element, and
        // [2] is the trimmed mean. No short-list or equal-halves shortcut applies here.
        double[] distribution = new double[3];
        distribution[0] = mean_l50;
        distribution[1] = mean_u50;
        distribution[2] = sum_x / (double)(idx_u20-idx_l20+1);

        return (distribution);
    }

    /**
     * Returns then "nth-orderedvalue" specified by the percent of the ordered array.
     *
     * @param data    - a list of the original data.
     * @param starti  - starting index 
     * @param stopi   - stopping index
     * @param percent - percent of data requested
     * @throws IllegalArgumentException
     * @return data    - the sorted list select 'kth' value.
     */
    public static int getOrderedValueByPercent (int[] data, int starti, int stopi, int percent)
    	throws IllegalArgumentException
    {
    	if (stopi < starti)
            throw new IllegalArgumentException("Algorithms::getOrderedValueByPercent - illegal start and stop index");
    	
        // The copied range is inclusive of both stopi and starti.
        int[] list = new int[(stopi-starti)+1];
        for (int i=starti; i<=stopi; i++)
            list[i-starti] = data[i];
    	
        // The index is truncated. 10 values at 50 percent give index 5, the sixth smallest.
        int idx = list.length * percent / 100;
        return (getOrderedValue (list, idx));
    }
        
    /**
     * Returns then "nth-orderedvalue" specified by the percent of the ordered array.
     *
     * @param list    - a list of the original data.
     * @param percent - percent of data requested
     * @throws IllegalArgumentException
     * @return data    - the sorted list select 'kth' value.
     */
    public static int getOrderedValueByPercent (int[] list, int percent)
        throws IllegalArgumentException
    {   
        int idx = list.length * percent / 100;
        return (getOrderedValue (list, idx));
    }
    
    //..........................................................................
    
    /**
     * This algorithm finds the 'kth' ordered value in a list.  
     *        The QUICKFIND algorithm is not to be confused with Quick Sort.
     *
     * @param list    - a list of the original data.
     * @param idx     - the ordered value desired
     * @throws IllegalArgumentException
     * @return data    - the sorted list select 'kth' value.
     */
    public static int getOrderedValue (int[] list, int idx)
        throws IllegalArgumentException
    {   
        if (list == null)
            throw new IllegalArgumentException("Algorithms::getOrderedValue - null list data");
        
        if (list.length == 1)
            return (list[0]);
        
        if (idx < 0)
            return (list[0]); 
        
        if (idx >= list.length)
            return (list[list.length-1]);

        // now, just return the ordered value
        int[] sorted_list = findKSort(list, idx);
        return (sorted_list[idx]);
    }

    //..........................................................................
    
    /**
     * This algorithm finds the area difference between the beats.
     *
     * @param testbeat  - test beat
     * @param rbeat     - reference beat
     * @param ref_area  - reference area
     * @param beatlen   - ends of area to test
     * @return the area-of-difference
     */
    public static int getAreaOfDifference (final int[] testbeat, final int[] rbeat, int ref_area, int beatlen)
    {
        int diff_sum = 0;

        // A zero ref_area or non-positive length returns 0 instead of dividing by zero.
        if (ref_area == 0 || beatlen <= 0)
            return 0;

        // Find the signal area-of-difference (diff_sum)
        for (int i=0; i<beatlen; i++)
        {
            diff_sum += Math.abs (testbeat[i] - rbeat[i]);
        }
        // The result is a percent of ref_area, truncated. A difference sum of 50 against an area
        // of 200 gives 25.
        return (100 * diff_sum / ref_area);
    }
    
    /**
     * This algorithm finds the area difference between the beats.
     *
     * @param testbeat   - test beat
     * @param rbeat     - reference beat
     * @param ref_area  - reference area
     * @throws IllegalArgumentException
     * @return the area-of-difference
     */
    public static int getAreaOfDifference (final int[] testbeat, final int[] rbeat, int ref_area)
        throws IllegalArgumentException
    {
        if (rbeat == null)
            throw new IllegalArgumentException("Algorithms::getAreaOfDifference - null ref beat data");
        
        if (testbeat == null)
            throw new IllegalArgumentException("Algorithms::getAreaOfDifference - null test beat data");
        
        // Only the overlap of the two beats is compared; the longer beat's tail is ignored.
        int l1 = testbeat.length;
        int l2 = rbeat.length;
        if (l1 < l2)
            return (getAreaOfDifference (testbeat, rbeat, ref_area, l1));
        return (getAreaOfDifference (testbeat, rbeat, ref_area, l2));
    }

    //..........................................................................
    
    /**
     * Calculates an average 'beat' out of the array of data.
     *
     * @param matrix_data - matrix matrix_data.
     * @param mode - <ul>
     *        <li><i>null or other</i> = Mean</li>
     *        <li><i>MEDIAN</i>  = Median</li>
     *        <li><i>ATM20</i>   = 20% trimmed mean</li>
     *        <li><i>ATM30</i>   = 30% trimmed mean</li>
     *        <li><i>ATM10</i>   = 10% trimmed mean</li>
     *        <ul>
     * @throws IllegalArgumentException when "matrix_data" is null
     * @return Average values (mean, median, or ATM values)
     */
    public static int[] columnAverage (final int[][] matrix_data, String mode)
        throws IllegalArgumentException
    {
        if (matrix_data == null)
            throw new IllegalArgumentException ("Algorithms::columnAverage - null matrix data");
        
        int rows = matrix_data.length; 
        // The column count comes from row 0, and every row needs at least that many entries. An
        // empty matrix fails here with ArrayIndexOutOfBoundsException.
        int cols = matrix_data[0].length;
        
        int[] result = new int[cols];
        
        if (rows == 1)
        {
            for (int i=0; i<cols; i++)
                result[i] = matrix_data[0][i];
            return (result);
        }
        
        // One buffer is reused for every column; each pass overwrites all of its rows before
        // averaging.
        int[] data = new int[rows];
        for (int coli=0; coli<cols; coli++)
        {   
            // Collect the column data
            for (int rowi=0; rowi<rows; rowi++)
            {
                data[rowi] = matrix_data[rowi][coli];
            }

            // Average it column-wise
            if (mode == null)
                result[coli] = MathFunctions.getMean (data);
            else if (mode.equals("MEDIAN"))
                result[coli] = MathFunctions.getMedian (data);
            else if (mode.equals("ATM20"))
                result[coli] = AtmAverage (data, 20, 20);
            else if (mode.equals("ATM30"))
                result[coli] = AtmAverage (data, 30, 30);
            else if (mode.equals("ATM10"))
                result[coli] = AtmAverage (data, 10, 10);
            else
                result[coli] = MathFunctions.getMean (data);
        }
        
        return result;
    }
    
    /**
     * This method computes a local line for the input data based on the 
     * start and stop indexes provided.  The line is drawn between the mean
     * values adjacent to the start and stop indexes.
     * @param data
     * @param starti
     * @param stopi
     * @return the variance of the data.
     * @throws IllegalArgumentException when there is not enough data to compute
     *         a line
     * @throws IndexOutOfBoundsException
     */
    public static double getLineVariance (int[] data, int starti, int stopi)
        throws IllegalArgumentException,
               IndexOutOfBoundsException
    {
        if (starti < 0)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() start index < 0");
        if (starti >= data.length)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() start index > data length");
        if (stopi < 0)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() stop index < 0");
        if (stopi >= data.length)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() stop index > data length");
        
        double pt1, pt2;
        // At the first sample the window starts at starti instead of reaching before it, so no
        // negative index is read. At the last sample the window ends at stopi for the same reason.
        if (starti == 0)
            pt1 = MathFunctions.getMean(data, starti, starti+2);
        else
            pt1 = MathFunctions.getMean(data, starti-1, starti+1);

        if (stopi == data.length-1)
            pt2 = MathFunctions.getMean(data, stopi-2, stopi);
        else
            pt2 = MathFunctions.getMean(data, stopi-1, stopi+1);

        double ldelta;
        if (pt1 == pt2)
            ldelta = 0.0;
        else
            ldelta = ((double)(pt2-pt1))/(double)(stopi-starti);

        double line;
        line = pt1;

        // Find the line
        double[] ldata = new double[stopi-starti+1];
        for (int j=starti; j<=stopi; j++)
        {
            // The residual from the straight baseline is stored, so the variance measures the
            // spread about the line, not about the mean.
            ldata[j-starti] = data[j] - line;
            line += ldelta;
        }
        
        return (MathFunctions.getVariance(ldata));
    }


    //..........................................................................
    
    /**
     * Returns the standard deviation of the average
     * @param data
     * @param starti
     * @param stopi
     * @return the standard deviation between the indexed start-stop values.
     * @throws IllegalArgumentException
     * @throws IndexOutOfBoundsException when the indexes are out of bounds
     */
    public static double getLineStandardDeviation (int[] data, int starti, int stopi)
        throws IllegalArgumentException,
               IndexOutOfBoundsException
    {
        double variance = getLineVariance (data, starti, stopi);
        if (variance == 0)
            return (0.0);
        return (Math.sqrt(variance));
    }

    //..........................................................................
    
    /**
     * Returns the VCG magnitude between the x, y, and z vector components.
     * @param x component x vector
     * @param y component y vector
     * @param z component z vector
     * @return a new vector of combined vector components
     * @throws IllegalArgumentException when data is null
     */
    public static int[] getVCGMagnitude (final int[] x, final int[] y, final int[] z)
        throws IllegalArgumentException
    {
        if (x == null || y == null || z == null)
            throw new IllegalArgumentException("Algorithms::getVCGMagnitude - null x, y, or z data");

        int[] vcgmag = new int[x.length];
        
        for (int i=0; i<x.length; i++)
            vcgmag[i] =  (int)Math.round(Math.sqrt ((double)(x[i] * x[i]) + (y[i] * y[i]) + (z[i] * z[i])));
        
        return vcgmag;
    }
    
    //..........................................................................
    
    /**
     * This method outputs a list of indexes describing the 
     * sign changes of the data.
     * @param data
     * @return the indexes of the sign changes
     */
    public static List<Integer> getLineCrossings (final int[] data)
    {
        // Save the start index
        List<Integer> crossings = new ArrayList<Integer>();
        // The list always starts with 0 and ends with data.length-1; an empty array gives {0, -1}.
        crossings.add(0);
        
        // Save the intersections between the start and stop index
        for (int i=0; i<data.length-1; i++)
        {
            // If different signs and sign is not zero
            if (MathFunctions.sign(data[i]) != MathFunctions.sign(data[i+1]) && 
                MathFunctions.sign(data[i]) != 0)
            {
                crossings.add(i);
            }
        }
        
        // Save the stop index
        crossings.add(data.length-1); 
        
        return crossings;
    }
  
    //..........................................................................
    
    /**
     * This method finds the peaks. It ifers only with a sign reversal and 
     * finds changes in value which implies turning points;
     * 
     * <p>* *    +     +  * *</p>
     * <p>*   *       *   *</p>
     * <p>      *  *</p>
     * <p>     *     *</p>
     * 
     * @param data - in-signal data
     * @throws IllegalArgumentException
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data)
        throws IllegalArgumentException
    {   
        return (getSignalPeaks (data, "P", "N"));
    }
    
    //..........................................................................
    
    /**
     * This method finds the peaks. It ifers only with a sign reversal and 
     * finds changes in value which implies turning points;
     * * * *    +     +  * *
     *     *       *   *
     *         *  *
     *        *     *
     *
     * @param data - in-signal data
     * @param pk_label - "P" or "Q", etc.
     * @throws IllegalArgumentException
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data, String pk_label)
        throws IllegalArgumentException
    {
        return (getSignalPeaks (data, pk_label, pk_label));
    }
    
     //..........................................................................
    
    /**
     * This method finds the peaks. It ifers only with a sign reversal and 
     * finds changes in value which implies turning points;
     * * * *    +     +  * *
     *     *       *   *
     *         *  *
     *        *     *
     *
     * @param data - in-signal data
     * @param pos_label - "P" or "R" positive value identifier
     * @param neg_label - "Q" or "S" negative value indentifier
     * @throws IllegalArgumentException
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data, 
                                             String pos_label, String neg_label)
        throws IllegalArgumentException
    {   
        List<Integer> crossings = getLineCrossings(data);
            
        return (getSignalPeaks(data, crossings, pos_label, neg_label));
    }

    //..........................................................................
    
    /**
     * This method returns a list of identified peaks between the given
     * crossings, labelled "P" for positive and "N" for negative peaks.
     *
     * @param data - in-signal data
     * @param crossings - crossing indexes
     * @throws IllegalArgumentException when crossings or data are null
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data, final List<Integer> crossings)
        throws IllegalArgumentException
    {
        return (getSignalPeaks (data, crossings, "P", "N"));
    }

    //..........................................................................
    
    /**
     * This method returns a list of identified peaks between the given
     * crossings, all carrying the same label.
     *
     * @param data - in-signal data
     * @param crossings - crossing indexes
     * @param pk_label - peak label
     * @throws IllegalArgumentException when crossings or data are null
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data, final List<Integer> crossings, String pk_label)
        throws IllegalArgumentException
    {
        return (getSignalPeaks (data, crossings, pk_label, pk_label));
    }

    //..........................................................................
    
    /**
     * This method finds the peaks. It infers only with a sign reversal and 
     * finds changes in value which implies turning points;
     * * * *    +     +  * *
     *     *       *   *
     *         *  *
     *        *     *
     *
     * @param data - in-signal data
     * @param start - in-signal start index
     * @param stop - in-signal stop index
     * @throws IllegalArgumentException 
     *           when start and stop indexes are equal
     *           or <br/> when start > stop
     *           or <br/> when start < 0
     *           or <br/> when stop > data.length-1
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (int[] data, int start, int stop)
        throws IllegalArgumentException
    {   
        if (start == stop)
            throw new IllegalArgumentException ("Algorithms::getSignalPeaks - index error, start == stop");
        else if (start > stop)
            throw new IllegalArgumentException ("Algorithms::getSignalPeaks - index error, start > stop");
        
        if (start < 0)
            throw new IllegalArgumentException ("Algorithms::getSignalPeaks - index error, start < 0");
        else if (stop > data.length-1)
            throw new IllegalArgumentException ("Algorithms::getSignalPeaks - index error, stop out of bounds");
        
        // Normalize to local
        int[] sdata = new int[(stop-start)+1];
        // The search runs on a copy of data[start..stop]. The peak indexes are then shifted back
        // by start to refer to data.
        for (int i=start; i<=stop; i++)
            sdata[i-start] = data[i];
            
        // The labels are always "P" and "N" on this path.
        List<Peak> peaks = getSignalPeaks (sdata, "P", "N");
        for (int i=0; i<peaks.size(); i++)
        {
            Peak peak = peaks.get(i);
            int idx = peak.getPeakStartIndex();
            peak.setPeakStartIndex(idx + start);
            idx = peak.getPeakStopIndex();
            peak.setPeakStopIndex(idx + start);
            idx = peak.getPeakLocation();
            peak.setPeakLocation(idx + start);
        }
        return peaks;
    }

    //..........................................................................
    
    /**
     * This method returns a list of identified peaks.  Each peak is described in
     * an object structure that identifies the name of the positive or negative
     * peak, peak value start, stop, and location indexes.
     * 
     * <p>* *    +     +   * *</p>
     * <p>*   *       *   *</p>
     * <p>      *  *</p>
     * <p>     *     *</p>
     * 
     * @param data - in-signal data
     * @param pos_label
     * @param neg_label
     * @param crossings
     * 
     * @throws IllegalArgumentException 
     *         when crossings are null or
     *         when data are null
     * 
     * @return peaks of positive and negative values.
     */
    public static List<Peak> getSignalPeaks (final int[] data,
                                             final List<Integer> crossings,
                                             final String pos_label, 
                                             final String neg_label)
        throws IllegalArgumentException
    {
        if (crossings == null)
            throw new IllegalArgumentException("Algorithms::getSignalPeaks - null crossing data");
        if (data == null)
            throw new IllegalArgumentException("Algorithms::getSignalPeaks - null signal data");
        
        // extract signal maximum/minimums
        List<Peak> peaks = new ArrayList<Peak>();
        // Fewer than two crossings produce an empty list.
        for (int i=0; i<crossings.size()-1; i++)
        {
            Integer cross1 = crossings.get(i);
            Integer cross2 = crossings.get(i+1);
            
            // find smin/smax
            int[] max_loc = MathFunctions.getMax(data, cross1, cross2);
            int[] min_loc = MathFunctions.getMin(data, cross1, cross2);
            // Each span between consecutive crossings yields exactly one peak: the larger of the
            // maximum and the negated minimum. A tie goes to the negative label.
            if (max_loc[0] > -min_loc[0])
                peaks.add(new Peak(max_loc[0], max_loc[1]+cross1, cross1, cross2, pos_label));
            else
                peaks.add(new Peak(min_loc[0], min_loc[1]+cross1, cross1, cross2, neg_label));
        }
        return peaks;
    }

    //..........................................................................
    
    /**
     * This method finds the angle using the atan2() of the positive values.
     *
     * @todo Add a method magnitude that doesn't destroy the shape.
     * @todo Find the average axis of the x, y origin.
     *
     * @param x vector x
     * @param y vector y
     * @return the axis angle of the cardiac heart vector
     */
    public static double getAxis (final int[] x, final int[] y)
    {
        // y must be at least as long as x.
        return (getAxis(x, y, 0, x.length - 1));
    }
    
    //..........................................................................
    
    /**
     * This method finds the axis using the atan2() of the positive values.
     *
     * @todo Add a method magnitude that doesn't destroy the shape.
     * @todo Find the average axis of the x, y origin.
     * 
     * @param x vector x
     * @param y vector y
     * @param start  - starting index
     * @param stop   - stopping index
     * 
     * @return the axis angle of the cardiac heart vector
     */
    public static double getAxis (final int[] x,  final int[] y, int start, int stop)
    {   
        // extract max axis vector
        int[] x_max = MathFunctions.getMax (x, start, stop);
        int[] x_min = MathFunctions.getMin (x, start, stop);
        
        int[] y_max = MathFunctions.getMax (y, start, stop);
        int[] y_min = MathFunctions.getMin (y, start, stop);

        // Scale magnitudes (Asymmetry and DC Baseline)
        int max = 0;
        // Only the positive excursion counts as max and only the negative one as min, so a
        // one-sided signal contributes 0 from the other side.
        if (x_max[0] > max)
            max = x_max[0];
        int min = 0;
        if (x_min[0] < min)
            min = x_min[0];

        // The axis component is the sum of the two excursions. A maximum of 300 and a minimum of
        // -100 give 200.
        int x_val = max + min;

        max = 0;
        if (y_max[0] > max)
            max = y_max[0];
        min = 0;
        if (y_min[0] < min)
            min = y_min[0];

        int y_val = max + min;

        // The result is in degrees, from -180 to 180. Equal x_val and y_val of 200 give 45.
        return (180.0 * Math.atan2(y_val, x_val)/Math.PI);
    }

    //..........................................................................
    // QT Interval and conversion equations
    
    /**     
     * Estimates the QT interval from the RR interval.  Non-positive RR
     * intervals return a fixed value.
     *
     * @param rr  RR interval expressed in seconds.
     * @return the QT interval expressed in seconds.
     */
    public static double qtinterval(double rr)
    {
        // Non-positive RR returns the fixed 0.234 s, and RR above 2 s returns 0.5 s.
        if (rr <= 0.0)
            return (0.234);
        
        if (rr > 2.0)
            return 0.500; //maximum possible QT value.
        
        // Below 0.336 s a linear form is used instead. RR = 0.2 s gives (75 + 2)/500 = 0.154 s.
        if (rr < 0.336)
            return ( (375.0*rr+2.0) / 500.0);
        
        // Quadratic estimate in seconds. RR = 1.0 s gives 0.14 + 0.42 - 0.11 = 0.45 s.
        return (0.14 + (0.42*rr) - (0.11*rr*rr));
    }
    
    /**     
     * Calculates the QT interval in sample points.
     * @param rr  RR interval expressed in number of samples.
     * @param samplerate sample rate
     * @return the QT interval expressed in number of samples.
     */
    public static int qtinterval(int rr, int samplerate)
    {
        // The sample counts are converted to seconds, run through the seconds formula, and rounded
        // back. 500 samples at 500 Hz is 1.0 s, giving 0.45 s, or 225 samples.
        double drr = (double)rr / (double)samplerate;
        double qt = qtinterval (drr);
        return ((int)Math.round(qt * (double)samplerate));
    }
    
    /**
     * Calculates the QTc interval using Bazett's method.
     * @param QT interval expressed in samples
     * @param rr  RR interval expressed in samples
     * @return the QTc value which has been corrected using Bazett's method in samples.
     */
    public static int qtc(int QT, int rr, int samplerate)
    {
       // At 500 Hz, QT = 200 and RR = 320 samples are 0.4 s and 0.64 s. Bazett gives 0.4/0.8 = 0.5
       // s, or 250 samples.
       double drr = (double)rr / (double)samplerate;
       double dqt = (double)QT / (double)samplerate;
       double dqtc = qtc(dqt, drr);
       
       return ((int)Math.round(dqtc * (double)samplerate));
    }
    
     /**
     * Calculates the QTc interval using Fridericia's method.
     * @param QT interval expressed in samples
     * @param rr  RR interval expressed in samples
     * @return the QTc value which has been corrected using Fridericia's method in samples.
     */
    public static int qtcF(int QT, int rr, int samplerate)
    {
        // At 500 Hz, QT = 200 samples is 0.4 s and RR = 256 samples is 0.512 s. The cube root of
        // RR is 0.8, so the result is 0.5 s, or 250 samples.
        double drr = (double)rr / (double)samplerate;
        double dqt = (double)QT / (double)samplerate;
        double dqtc = qtcF(dqt, drr);
       
        return ((int)Math.round(dqtc * (double)samplerate));
    }
    
    /**
     * Calculates the QTc interval using Framingham's method.
     * @param QT interval expressed in samples
     * @param rr  RR interval expressed in samples
     * @return the QTc value which has been corrected using Framingham's method in samples.
     */
    public static int qtcFram(int QT, int rr, int samplerate)
    {
        double drr = (double)rr / (double)samplerate;
        double dqt = (double)QT / (double)samplerate;
        double dqtc = qtcFram(dqt, drr);
       
        return ((int)Math.round(dqtc * (double)samplerate));
    }

    /**
     * Calculates the QTc interval using Hodges's method.
     * @param QT interval expressed in samples
     * @param rr  RR interval expressed in samples
     * @return the QTc value which has been corrected using Hodges's method in samples.
     */
    public static int qtcH(int QT, int rr, int samplerate)
    {
        double drr = (double)rr / (double)samplerate;
        double dqt = (double)QT / (double)samplerate;
        double dqtc = qtcH(dqt, drr);
       
        return ((int)Math.round(dqtc * (double)samplerate));
    }

    /**
     * Calculates the QTc interval in seconds using Bazett's method, corrected for
     * the heart rate.
     * @param QT -  interval expressed in seconds.
     *@param  rr -  RR interval expressed in seconds.
     * @return The QTc value, corrected using Bazett's method, in seconds units.
     */
    public static double qtc(double QT, double rr)
    {
        return (QT / Math.sqrt(rr));
    }

    /**
     * Calculates the QTc interval in seconds using Fridericia's method, corrected for
     * the heart rate.
     * @param QT -  interval expressed in seconds.
     * @param rr  RR interval expressed in seconds.
     * @return The QTc value, corrected using Fridericia's method, in seconds units.
     */
    public static double qtcF(double QT, double rr)
    {
        return (QT / Math.pow(rr, 1.0 / 3.0));
    }

    /**
     * Calculates the QTc interval in seconds using Framingham's method, corrected for
     * the heart rate.
     * @param QT -  interval expressed in seconds.
     * @param rr  RR interval expressed in seconds.
     * @return The QTc value, corrected using Framingham's method, in seconds units.
     */
    public static double qtcFram(double QT, double rr)
    {
        // QT = 0.4 s and RR = 0.8 s give 0.4 + 0.154*0.2 = 0.4308 s.
        return (QT + 0.154 * (1 - rr));
    }

    /**
     * Calculates the QTc interval in seconds using Hodges's method, corrected for
     * the heart rate.
     * @param QT -  interval expressed in seconds.
     * @param rr  RR interval expressed in seconds.
     * @return The QTc value, corrected using Hodges's method, in seconds units.
     */
    public static double qtcH(double QT, double rr)
    {
         // RR = 0.8 s gives 75 bpm, so QT = 0.4 s becomes 0.4 + 0.00175*15 = 0.42625 s.
         return (QT + (0.00175 * (60 / rr - 60)));
    }
    
    /**
     * Calculates the heart rate from rr-interval.
     * @param rr - interval
     * @param sample_rate
     * @return the heart rate expressed in BPM
     */
    public static int rr2HR (int rr, int sample_rate)
    {
        if (rr <= 0)
            return -1;
        // Integer division truncates. 400 samples at 500 Hz gives 30000/400 = 75 bpm. A
        // non-positive RR returns -1.
        return (60 * sample_rate / rr);
    }
    
    /**
     * Calculates the heart rate from rr-interval.
     * @param rr - interval
     * @param sample_rate
     * @return the heart rate expressed in BPM
     */
    public static double rr2HR (double rr, int sample_rate)
    {
        if (rr <= 0)
            return -1;
        // A non-positive RR returns -1 instead of dividing.
        return (60.0 * (double)sample_rate / rr);
    }
    
    /**
     * Calculates the RR interval from BPM.
     * @param bpm
     * @param sample_rate
     * @return the RR interval expressed in samples.
     */
    public static int HR2rr (int bpm, int sample_rate)
    {
        if (bpm <= 0)
            return -1;
        // 75 bpm at 500 Hz gives 400 samples; the integer division truncates. A non-positive rate
        // returns -1.
        return (60 * sample_rate / bpm);
    }
    
     /**
     * Calculates the RR interval from BPM.
     * @param bpm
     * @param sample_rate
     * @return the RR interval expressed in samples.
     */
    public static double HR2rr (double bpm, int sample_rate)
    {
        if (bpm <= 0)
            return -1;
        // A non-positive rate returns -1 instead of dividing.
        return (60.0 * (double)sample_rate / bpm);
    }
    
    //..........................................................................
    
    /**
     * This method inflates the signal up to the <i>target_size</i>; 
     * <p>Note:  Inflation can only occur if the signal is smaller than the target.</p>
     * 
     * @param signal - in-data 
     * @param target_size - target size to inflate to
     * @throws IllegalArgumentException
     * @return inflated signal
     */
    public static int[][] inflateSignal (final int[][] signal, int target_size)
        throws IllegalArgumentException
    {
        if (signal == null)
            throw new IllegalArgumentException ("Algorithms::inflateSignal - null signal to inflate");
        
        // The length is judged by row 0 only.
        if (signal[0].length > target_size)
            throw new IllegalArgumentException ("Algorithms::inflateSignal - signal is already bigger than target");
        
        // An equal size returns the same array object, not a copy.
        if (signal[0].length == target_size)
            return (signal);
        
        // Integer division gives the whole number of output points per input step. A length of 4
        // with a target of 10 gives 2.
        int divisor = (int)target_size/signal[0].length;
        
        int[][] infsignal = new int[signal.length][target_size];
        
        double inc = 0;
        
        for (int i=0; i<signal.length; i++)
        {
            for (int j=0; j<signal[i].length-1; j++)
            {
                // inc is the per-point step of a straight-line interpolation from sample j to
                // sample j+1.
                inc = ((double)(signal[i][j+1] - signal[i][j])/(double)divisor);
                
                for (int k=0; k<divisor; k++)
                    infsignal[i][(divisor*j)+k] = (int)Math.round(signal[i][j] + (k*inc));
            }
            // The last input sample and any leftover slots are filled with the final value. In the
            // 4-to-10 example, indices 6..9 hold signal[3].
            for (int k = divisor*(signal[i].length-1); k < target_size; k++) infsignal[i][k] = signal[i][signal[i].length-1];
        }
        
        return infsignal;
    }

    //..........................................................................
    
    /**
     * This method compares two byte arrays of any size.  Classes that
     * don't have an equals() method should be converted to a byte 
     * representation before performing a comparison
     * 
     * @param a - first byte array
     * @param b - second byte array
     * @return true if the two byte arrays match.
     */
    public static boolean arrayCompare (final byte[] a, final byte[] b)
    {
        if (a == null && b == null)
            return (true);
        if ((a != null && b == null) || (a == null && b != null))
            return (false);
        int len = a.length;
        if (len > b.length)
            return (false);
        for (int i=0; i<len; i++)
        {
            if (a[i] != b[i])
                return (false);
        }
        return (true);
    }
    
    //..........................................................................
    
    /**
     * Linear fit data.<br>
     * Least-squares method of fitting a straight line 
     * to a set of data points, (x, y). <br/>
     * <br/>
     * Fits the function y(x) = a+ bx to the N points:<br/>
     * (x<sub>0</sub>, y<sub>0</sub>), (x<sub>1</sub>, y<sub>1</sub>, ...., (x<sub>n</sub>, y<sub>n</sub>)<br/>
     * using the quations:<br/>
     * where s<sub>xy</sub> represent n* Covariance[x, y], and s<sub>x</sub>,<br/> 
     * s<sub>x</sub><sup>2</sup> n* Var[x],<br/>
     * a = &ubar;y - b&ubar;x   , b = s<sub>xy</sub> / s<sub>x</sub><sup>2</sup><br/>
     * <br/>
     * The standard devation in a and b are:<br/>
     *    &sigma;<sub>a</sub> = sqrt[ (1 + (x<sup>2</sup> / ((N * s<sub>x</sub><sup>2</sup>))) / N]
     *    &sigma;<sub>b</sub> = sqrt (1 / s<sub>x</sub><sup>2</sup>)<br/>
     * <br/>
     * <b>Note:</b> This fit algorithm requires at least 2 distinct x values.<br>
     * 
     * @param data_x data X
     * @param data_y data Y
     * @return {a, b, sa, sb}, or null when either input is null or empty
     */
    public static double[] linearFit (double[] data_x, double[] data_y)
    {
        // check the input
        if ((data_x == null) || (data_x.length == 0) ||
            (data_y == null) || (data_y.length == 0))
            return (null);

        // calculate sum x and sum y
        double sumx=0.0, sumy=0.0;
        // n is taken from data_x; data_y must be at least as long.
        double ss = data_x.length; 	  // ss = no of data items
        for (int i=0; i<data_x.length; i++)
        {
            sumx += data_x[i];
            sumy += data_y[i];
        }

        double sxoss = sumx/ss; // mean of x

        /* sigma-x-square*/
        double st2=0.0, a=0.0, b=0.0;
        for (int i=0; i<data_x.length; i++)
        {
            double t = data_x[i]-sxoss;
            st2 += t*t;		// sum (X-meanX)^2
            b += t*data_y[i];		// sum (X-meanX)*Y
        }

        // st2 is zero when all x values are equal, which makes b and the deviations infinite or
        // NaN; at least two distinct x values are needed. For x = {0,1,2} and y = {1,3,5}: st2 = 2
        // and b = 2.
        b /= st2; 		// solve normal eqns for b
        // This is mean(y) - b*mean(x). In the example above, a = (9 - 3*2)/3 = 1.
        a = (sumy-sumx*b)/ss; 	// solve normal eqns for a

        // These deviations assume unit-weight points; they are not scaled by the fit residuals.
        double sigmaa = Math.sqrt((1.0+sumx*sumx/(ss*st2))/ss);
        double sigmab = Math.sqrt(1.0/st2);

        double results[] = new double[4];

        // Set the return values
        results[0] = a;
        results[1] = b;
        results[2] = sigmaa;
        results[3] = sigmab;
        
        return (results);
    }
    
    /**
     * Linear fit data.
     * 
     * @param data_y data Y
     * @return {a, b, sa, sb}
     */
    public static double[] linearFit (int[] data_y)
    {
        double[] x = new double[data_y.length];
        double[] y = new double[data_y.length];
        for (int i=0; i<data_y.length; i++)
        {
            // x is the sample index 0..n-1, so the slope is in units per sample.
            x[i] = i;
            y[i] = data_y[i];
        }
        
        return (linearFit (x, y));
    }

    //..........................................................................
    
    /**
     * This method will estimate the baseline end values of a signal set
     * by fitting a line to the signal and evaluating it at the given indexes.
     * @param v
     * @param idx
     * @return end values
     */
    public static int[] getBEV (int[] v, int[] idx)
    {
        double[] x = new double[v.length];
        double[] y = new double[v.length];
        for (int i=0; i<v.length; i++)
        {
            x[i] = i;
            y[i] = v[i];
        }
        
        // v needs at least two samples. An empty v makes linearFit return null, and a single one
        // gives a zero x spread.
        double[] results = linearFit (x, y);
        
        double acoeff = results[0];
        double bcoeff = results[1];
        
        int[] estv = new int[idx.length];
        for (int i=0; i<idx.length; i++)
            estv[i] = (int)Math.round (acoeff + (bcoeff * idx[i]));
        
        return estv;
    }
}   // end Algorithms class
