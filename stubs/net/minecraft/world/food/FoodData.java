// Stand-in for Minecraft 1.21.1's net.minecraft.world.food.FoodData (host API, not rebuilt).
package net.minecraft.world.food;

/** Food level up to 20; saturation never exceeds the food level. Exhaustion is not rebuilt. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
        saturationLevel = Math.max(0.0F, Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel));
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }

    public boolean needsFood() { return foodLevel < 20; }
}
