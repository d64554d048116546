// Stand-in for the optional mod ttmodern's dev.dalmetec.ttmodern.EnchanterMenu (host API, not rebuilt): the enchanter's state, one
// level per table entry (40 entries), the chosen entry, six aspect amounts, and three cost numbers
// per entry. DATA is the synced view of the first 47 values.
package dev.dalmetec.ttmodern;

public class EnchanterMenu {
    public interface Data {
        int get(int index);

        void set(int index, int value);

        int getCount();
    }

    final int[] levels = new int[40];
    final int[] aspects = new int[6];
    final int[] costs = new int[120];
    int selected = -1;

    public final Data data = new Data() {
        @Override
        public int get(int index) {
            return index < 40 ? levels[index] : index < 41 ? selected : aspects[index - 41];
        }

        @Override
        public void set(int index, int value) {
            if (index < 40) {
                levels[index] = value;
            } else if (index < 41) {
                selected = value;
            } else if (index < 47) {
                aspects[index - 41] = value;
            }
        }

        @Override
        public int getCount() {
            return 47;
        }
    };

    public int entries() {
        return levels.length;
    }

    public int costSlots() {
        return costs.length;
    }

    /** Chooses entry id; ids past the table (40 and up) are refused. */
    public boolean select(int id) {
        if (id < 0 || id >= 40) {
            return false;
        }
        selected = id;
        return true;
    }

    /** Where an aspect's amount sits in DATA: after the levels and the chosen entry. */
    public int aspectSlot(int aspect) {
        return 41 + aspect;
    }

    public int dataCount() {
        return 47;
    }
}
