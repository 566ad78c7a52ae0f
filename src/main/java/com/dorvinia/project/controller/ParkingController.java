/*
 * Serves parking-lot data under /api, all by POST. webParking builds a map view with raw SQL
 * through JdbcTemplate. The other handlers list, look up, add, batch-delete and update parkings
 * through ParkingMapper. Each handler returns an ApiResponse whose numeric code (200, 207, 404 or
 * 500) travels in the body. The mapper handlers turn any exception into a 500 body instead of
 * letting it escape. The two paths share nothing but the injected beans.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Parking;
import com.dorvinia.project.mapper.ParkingMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/api")
@CrossOrigin
@RestController
public class ParkingController {

    /**
     * Used only by webParking, which reads the parking and car tables directly instead of going
     * through the mapper.
     */
    @Autowired // 使用 @Autowired 注解自动注入 JdbcTemplate
    private JdbcTemplate jdbcTemplate;

    @Resource
    ParkingMapper parkingMapper;


    /**
     * Only parkings with enable = 1 appear. The LEFT JOIN keeps parkings that have no cars, so
     * they come back with carsNumber 0 instead of being dropped. Each returned map holds the
     * columns id, parkingName, coord and carsNumber.
     */
    @PostMapping("/webParking")
    @CrossOrigin
    public ApiResponse webParking() {
        // SQL语句，使用 COUNT(car.parking_id) 计算 carsNumber，并限制 enable 为 1
        String sql = "SELECT `parking`.id, parkingName, coord, COUNT(`car`.`parking_id`) as carsNumber FROM `parking` LEFT JOIN `car` ON `car`.`parking_id` = `parking`.id WHERE parking.enable = 1 GROUP BY parking.id";

        // 使用 JdbcTemplate 执行查询
        List<Map<String, Object>> result = jdbcTemplate.queryForList(sql);
        // With no enabled parkings the list is empty and the caller gets a 404 code in the body,
        // not an empty 200 list.
        if (result.isEmpty()) {
            return new ApiResponse(null, 404, "停车场为空");
        } else {
            // 根据 id 查询该停车场的车辆数并写入 carsNumber 属性
            for (Map<String, Object> row : result) {
                // The id column is read back as a generic Object and turned into a string, which
                // the next query binds as its single "?" parameter.
                String parkingId = row.get("id").toString();
                String countSql = "SELECT COUNT(parking_id) as carsNumber FROM car WHERE parking_id = ?";
                // Runs one extra count per row, so three enabled parkings cost four queries in
                // all. The per-car count replaces the grouped value in the same map, so the list
                // returned is the one from the first query.
                int carsNumber = jdbcTemplate.queryForObject(countSql, Integer.class, parkingId);
                row.put("carsNumber", carsNumber); // 用单独查询的结果覆盖 carsNumber 属性
            }
            return new ApiResponse(result, 200, "停车场获取成功");
        }
    }

    @PostMapping("/AllParking")
    public ApiResponse AllParking() {
        try {
            List<Parking> parking = parkingMapper.FindAllParking();
            // Only a null result gives 404. An empty list passes this check and is returned with
            // code 200.
            if (parking != null) {
                return new ApiResponse(parking, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到停车场");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike FindParkingById, the exception message goes in the data field and the message
            // field stays generic.
            return new ApiResponse( e.getMessage(), 500, "服务器内部错误");
        }
    }


    @PostMapping("/FindParkingById")
    public ApiResponse FindParkingById(@RequestParam("id") Long id) {

        try {
            // Spring rejects a missing or non-numeric id before this method runs. The mapper
            // receives the id as a string.
            Parking parking = parkingMapper.FindParkingById(String.valueOf(id));
            if (parking != null) {
                return new ApiResponse(parking, 200, "查询成功");
            } else {
                return new ApiResponse(null, 404, "未找到停车场信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误：" + e.getMessage());
        }
    }

    @PostMapping("/AddParking")
    public ApiResponse AddParking(@RequestBody Parking parking) {
        try {
            // The JSON body is handed to the mapper unchecked; any failure during the insert ends
            // in the 500 branch.
            parkingMapper.addParking(parking);
            return new ApiResponse(null, 200, "停车场添加成功");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(e.getMessage(), 500, "服务器内部错误");
        }
    }


    @CrossOrigin
    @PostMapping("/delete_parking")
    public ApiResponse delete_parking(@RequestBody Map<String, Object> requestBody) {
        try {
            // "ids" must be a comma-separated string such as "3,7,9", which becomes [3, 7, 9]. A
            // missing key gives null and a token like "x" fails Long.parseLong; both reach the 500
            // branch.
            String parkingIdsParam = (String) requestBody.get("ids");
            List<String> parkingIdStrings = Arrays.asList(parkingIdsParam.split(","));
            List<Long> parkingIds = parkingIdStrings.stream().map(Long::parseLong).collect(Collectors.toList());
            int deletedCount = 0;
            // Each id is deleted on its own, and only the ones the mapper reports as deleted are
            // counted.
            for (Long parkingId : parkingIds) {
                boolean isDeleted = parkingMapper.DeleteParkingById(String.valueOf(parkingId));
                if (isDeleted) {
                    deletedCount++;
                }
            }
            // For "3,7,9": three deletions give 200, none gives 404, and one or two give 207
            // (partial success).
            if (deletedCount == parkingIds.size()) {
                return new ApiResponse(null, 200, "删除成功");
            } else if (deletedCount == 0) {
                return new ApiResponse(null, 404, "未找到信息");
            } else {
                return new ApiResponse(null, 207, "部分删除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(null, 500, "服务器内部错误");
        }
    }


    // 更新停车场信息接口
    @PostMapping("/upparkinginfo")
    public ApiResponse updateParking(@RequestBody Parking parking) {
        System.out.println(parking.getId());
        System.out.println("-------------------------------");
        try {
            // 查询要更新的停车场信息
            Parking existingParkinginfo = parkingMapper.ParkingId(parking.getId().intValue());
            System.out.println(existingParkinginfo);

            if (existingParkinginfo != null) {
                // 更新停车场信息
                existingParkinginfo.setAddress(parking.getAddress());
                // All six fields are replaced from the request, so a caller must send every one,
                // not only the changed ones. Fields not listed here keep their stored values.
                existingParkinginfo.setCarsNumber(parking.getCarsNumber());
                existingParkinginfo.setCoord(parking.getCoord());
                existingParkinginfo.setEnable(parking.getEnable());
                existingParkinginfo.setType(parking.getType());
                existingParkinginfo.setParkingName(parking.getParkingName());
                // 保存更新后的停车场信息
                parkingMapper.update(existingParkinginfo);
                return new ApiResponse(null, 200, "停车场信息更新成功");
            } else {
                return new ApiResponse(null, 404, "品牌不存在");
            }
        } catch (Exception e) {
            return new ApiResponse( e.getMessage(), 500, "更新信息发生异常");
        }
    }
}
