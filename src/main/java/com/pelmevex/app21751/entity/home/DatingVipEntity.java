package com.pelmevex.app21751.entity.home;

import java.util.List;

/**
 * The signed-in user's dating membership, its privileges and the cards on sale.
 */
public class DatingVipEntity {
    private String valid_until;
    private List<String> privileges;
    private List<Plan> plans;

    public String getValid_until() {
        return valid_until;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    /** A card on sale: "time" (greetings) or "vip" (membership), its price in yuan and its average. */
    public static class Plan {
        private int id;
        private String type;
        private String name;
        private String price;
        private String average;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getAverage() {
            return average;
        }
    }
}
