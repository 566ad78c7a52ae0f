/*
 * Covers the parking lot and pricing mode endpoints, lookups of unknown ids, and the three-level
 * city picker. Lots and modes are each added, listed, looked up, edited and deleted, with every
 * write checked in its row. The city picker tests insert one province, city and area and walk down
 * through them, then show which missing parameters are refused.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class ParkingApiTest extends ApiTestBase {

    @Test
    void manageParkings() throws Exception {
        // The lot is added with a stored car count of 50 and enabled set to 1.
        json("/api/AddParking", "parkingName", "t-west", "address", "t-road", "type", "t-open", "carsNumber", 50,
                "enable", 1, "coord", "t-1,2")
                .andExpect(code(200));
        int id = value(Integer.class, "SELECT id FROM `parking` WHERE parkingName = 't-west'");
        car(id, 0);
        car(id, 1);
        // The web list counts the car rows in the lot instead of showing the stored 50, so two
        // cars give 2.
        form("/api/webParking").andExpect(jsonPath("$.data[?(@.id == " + id + ")].carsNumber").value(2));
        form("/api/AllParking").andExpect(jsonPath("$.data[?(@.id == " + id + ")].address").value("t-road"));
        // Lookup by id returns one object as data, not a list.
        form("/api/FindParkingById", "id", id).andExpect(code(200)).andExpect(jsonPath("$.data.parkingName").value("t-west"));
        // Update sends every field; the name and address change and the enabled flag goes from 1
        // to 0.
        json("/api/upparkinginfo", "id", id, "parkingName", "t-west2", "address", "t-road2", "type", "t-open",
                "carsNumber", 60, "enable", 0, "coord", "t-1,2")
                .andExpect(code(200));
        assertEquals("t-west2", value(String.class, "SELECT parkingName FROM `parking` WHERE id = ?", id));
        assertEquals(0, value(Integer.class, "SELECT enable FROM `parking` WHERE id = ?", id));
        json("/api/delete_parking", "ids", String.valueOf(id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `parking` WHERE id = ?", id));
    }

    @Test
    void manageModes() throws Exception {
        int parking = parking("t-south");
        // Prices and status are sent as text, yet DayMoney is later read back as a number.
        json("/api/AddMode", "modeName", "t-day", "dayMoney", "100", "hourMoney", "10", "modeStatus", "1",
                "parking_id", String.valueOf(parking))
                .andExpect(code(200));
        int id = value(Integer.class, "SELECT ModeId FROM `mode` WHERE parking_id = ?", parking);
        // Page 1 of size 1 returns a single mode, while total counts every mode row in the table.
        form("/api/AllModepage", "pageNumber", 1, "pageSize", 1)
                .andExpect(jsonPath("$.total").value(value(Integer.class, "SELECT COUNT(*) FROM `mode`")))
                .andExpect(jsonPath("$.data.length()").value(1));
        // Each mode in the full list carries the name of its lot.
        form("/api/AllMode").andExpect(jsonPath("$.data[?(@.modeId == " + id + ")].parkingName").value("t-south"));
        form("/api/FindModeById", "id", id).andExpect(code(200)).andExpect(jsonPath("$.data.modeName").value("t-day"));
        // Lists the modes of one lot with a GET parameter; here only the mode just added.
        mvc.perform(get("/api/getPid").param("parking_id", String.valueOf(parking)))
                .andExpect(jsonPath("$.data[0].modeId").value(id));
        // Only some fields are sent; the name and day price change, for example from 100 to 120.
        json("/api/upmodeinfo", "modeId", id, "modeName", "t-night", "dayMoney", "120", "parking_id", String.valueOf(parking))
                .andExpect(code(200));
        assertEquals("t-night", value(String.class, "SELECT ModeName FROM `mode` WHERE ModeId = ?", id));
        assertEquals(120, value(Integer.class, "SELECT DayMoney FROM `mode` WHERE ModeId = ?", id));
        json("/api/delete_mode", "ids", String.valueOf(id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `mode` WHERE ModeId = ?", id));
    }

    @Test
    void unknownIdsAnswer404() throws Exception {
        // Each unknown id gives code 404 in the JSON body, and editing an unknown user answers the
        // same way.
        form("/api/FindParkingById", "id", 999999999).andExpect(code(404));
        form("/api/FindModeById", "id", 999999999).andExpect(code(404));
        form("/api/FindCarById", "CarId", 999999999).andExpect(code(404));
        form("/api/FindUserById", "UserId", 999999999).andExpect(code(404));
        form("/api/upuserinfo", "UserId", 999999999).andExpect(code(404));
    }

    @Test
    void cityPickerWalksProvinceCityArea() throws Exception {
        // These rows carry only a code and a name, so the city and area lookups can link them to
        // their parent only through the codes.
        jdbc.update("INSERT INTO `province` VALUES ('990000', 't-省')");
        jdbc.update("INSERT INTO `city` VALUES ('990100', 't-市')");
        // The area name is stored with spaces around it and must come back trimmed.
        jdbc.update("INSERT INTO `area` VALUES ('990101', ' t-区 ')");
        form("/api/cityPicker", "type", "province")
                .andExpect(jsonPath("$.data[?(@.province_code == '990000')].province_name").value("t-省"));
        form("/api/cityPicker", "type", "city", "province_code", "990000")
                .andExpect(jsonPath("$.data[?(@.city_code == '990100')].city_name").value("t-市"));
        form("/api/cityPicker", "type", "area", "city_code", "990100")
                .andExpect(jsonPath("$.data[?(@.area_code == '990101')].area_name").value("t-区"));
    }

    @Test
    void cityPickerNeedsTypeAndCode() throws Exception {
        // These checks use the HTTP status. A request with no type, or a city or area request
        // without its parent code, is refused with 400.
        form("/api/cityPicker").andExpect(status().isBadRequest());
        form("/api/cityPicker", "type", "city").andExpect(status().isBadRequest());
        form("/api/cityPicker", "type", "area").andExpect(status().isBadRequest());
    }
}
