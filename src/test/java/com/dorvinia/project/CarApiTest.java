/*
 * Drives the car endpoints end to end and checks their effects in the database. One test adds,
 * lists, looks up, edits, lists by lot and deletes a car. Another rents a car from one lot and
 * returns it to a second lot. A third shows that an open repair keeps a car out of use until the
 * repair is marked done. Along the way, car status moves from 0 to 1 on rent, back to 0 on return,
 * and to 2 while under repair.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CarApiTest extends ApiTestBase {

    @Test
    void manageCars() throws Exception {
        int parking = parking("t-north");
        // Every field is sent as text, including status and lot id. The new id is then found by
        // the car number.
        json("/api/AddCar", "carContent", "t-sedan", "carStatus", "0", "parking_id", String.valueOf(parking), "carNumber", "t-B123")
                .andExpect(code(200));
        int id = value(Integer.class, "SELECT CarId FROM `car` WHERE CarNumber = 't-B123'");
        // The id is quoted because the list reports carId as a string. Each entry also carries the
        // lot name from the parking table.
        form("/api/AllCar").andExpect(jsonPath("$.data[?(@.carId == '" + id + "')].parkingName").value("t-north"));
        form("/api/FindCarById", "CarId", id).andExpect(jsonPath("$.data[0].carContent").value("t-sedan"));
        // Only content and photo are sent, and both are checked in the row afterwards.
        json("/api/upcarinfo", "carId", id, "carContent", "t-suv", "carPhoto", "t-suv.png").andExpect(code(200));
        assertEquals("t-suv", value(String.class, "SELECT CarContent FROM `car` WHERE CarId = ?", id));
        assertEquals("t-suv.png", value(String.class, "SELECT CarPhoto FROM `car` WHERE CarId = ?", id));
        // Lists by lot with a GET parameter; the new car is the only one in this fresh lot.
        mvc.perform(get("/api/getCarsInParking").param("parking_id", String.valueOf(parking)))
                .andExpect(jsonPath("$.data[0].carNumber").value("t-B123"));
        // Ids are sent as one text value, here a single id.
        json("/api/delete_car", "carIds", String.valueOf(id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `car` WHERE CarId = ?", id));
    }

    @Test
    void rentThenReturnCar() throws Exception {
        int from = parking("t-from");
        int to = parking("t-to");
        int car = car(from, 0);
        int user = user("t-131", "t-renter", "pw");
        // Renting records an order with status 0 and marks the car as rented with status 1.
        form("/api/carRent", "UserId", user, "CarId", car, "OrderMoney", 0, "OutPicture", "t-out.png", "Mode", 1,
                "OrderStatus", 0, "modeId", 1, "parking_id", from)
                .andExpect(code(200));
        assertEquals(1, value(Integer.class, "SELECT CarStatus FROM `car` WHERE CarId = ?", car));
        int order = value(Integer.class, "SELECT OrderId FROM `order` WHERE CarId = ?", car);
        assertEquals(0, value(Integer.class, "SELECT OrderStatus FROM `order` WHERE OrderId = ?", order));
        // Returning closes the order by setting status 1, the amount, the return picture and an in
        // time. The car becomes free again and now belongs to the lot it was brought back to.
        form("/api/returnCar", "OrderId", order, "CarId", car, "OrderMoney", 88.5, "InPicture", "t-in.png", "parking_id", to)
                .andExpect(code(200));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM `order` WHERE OrderId = ?", order);
        assertEquals(1, row.get("OrderStatus"));
        // The row value is compared as a Double, so the column must give back exactly 88.5.
        assertEquals(88.5, row.get("OrderMoney"));
        assertEquals("t-in.png", row.get("InPicture"));
        assertNotNull(row.get("InTime"));
        assertEquals(0, value(Integer.class, "SELECT CarStatus FROM `car` WHERE CarId = ?", car));
        assertEquals(to, value(Integer.class, "SELECT parking_id FROM `car` WHERE CarId = ?", car));
    }

    @Test
    void repairHoldsCarUntilDone() throws Exception {
        int car = car(parking("t-garage"), 0);
        // Opening a repair with status 0 takes the car out of use with status 2.
        json("/api/AddRepair", "carId", car, "repairReason", "t-brake", "repairMoney", 300, "repairStatus", 0).andExpect(code(200));
        assertEquals(2, value(Integer.class, "SELECT CarStatus FROM `car` WHERE CarId = ?", car));
        int id = value(Integer.class, "SELECT RepairId FROM `repair` WHERE CarId = ?", car);
        // Unquoted, unlike car ids, because the repair list reports repairId as a number.
        form("/api/AllRepair").andExpect(jsonPath("$.data[?(@.repairId == " + id + ")].repairReason").value("t-brake"));
        // Setting the repair status to 1 stores the new cost of 350 and puts the car back to 0.
        json("/api/uprepair", "repairId", id, "carId", car, "repairReason", "t-brake", "repairMoney", 350, "repairStatus", 1)
                .andExpect(code(200));
        assertEquals(350, value(Integer.class, "SELECT RepairMoney FROM `repair` WHERE RepairId = ?", id));
        assertEquals(0, value(Integer.class, "SELECT CarStatus FROM `car` WHERE CarId = ?", car));
        json("/api/delete_repair", "repairIds", String.valueOf(id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `repair` WHERE RepairId = ?", id));
    }
}
