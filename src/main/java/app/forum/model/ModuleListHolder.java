/*
 * Pairs a count with a list of module item entities.
 */
package app.forum.model;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;

public class ModuleListHolder {
    /**
     * count is set separately and not derived from modules.size(), so the two values can differ.
     */
    public int count;
    /**
     * The list is created eagerly, so getModules returns a usable list unless the public field is
     * reassigned. Callers add items to that returned list directly.
     */
    public ArrayList<ModuleItemEntity> modules=new ArrayList<>();

    public ArrayList<ModuleItemEntity> getModules() {
        return modules;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
